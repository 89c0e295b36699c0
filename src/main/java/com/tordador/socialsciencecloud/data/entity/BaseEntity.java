/*
 * Empty common supertype that lets every entity class be handled as one type.
 */
package com.tordador.socialsciencecloud.data.entity;

public class BaseEntity {
}
