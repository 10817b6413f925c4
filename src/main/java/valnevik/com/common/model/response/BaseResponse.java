package valnevik.com.common.model.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Базовый шаблон ответа от сервера, содержит код ошибки и возможное описание ошибки
 */
public class BaseResponse implements Serializable {
    @Expose
    public int code;
    @Expose
    public String dsc;
}
