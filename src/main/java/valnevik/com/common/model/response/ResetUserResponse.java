package valnevik.com.common.model.response;

/**
 * Базовый шаблон ответа на операцию reset user
 */
public class ResetUserResponse {

}
