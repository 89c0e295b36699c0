/*
 * Gives every model one server base URL, read from HostConfig when the class initializes.
 */
package com.tordador.socialsciencecloud.model.base;

import com.velroro.model.IModel;
import com.tordador.socialsciencecloud.data.api.HostConfig;

public abstract class BaseModel  implements IModel {

    protected static final String BASE_URL = HostConfig.getHost();

}
