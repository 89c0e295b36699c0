package com.velroro.model;

/**
 * MVP 中 Model 的标记接口
 */
public interface IModel {
}
