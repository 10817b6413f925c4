package valnevik.com.common.error

/**
 * Интерфейс исключения с настраиваемым сообщением об ошибке.
 */
interface CustomException {

    /**
     * Текст сообщения об ошибке.
     *
     * @return [String]
     */
    val errorMessage: String
}
