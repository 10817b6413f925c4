/*
 * Maps an exception to user-facing text. Timeouts, HTTP status codes, unknown hosts, other I/O
 * failures and CustomException each get their own string resource or message, and anything else
 * gets the default message. Resource strings come from the injected IResourceTextGetter.
 */
package valnevik.com.common.error

import com.valnevik.R

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Формирует текст сообщения об ошибке.
 *
 * @property stringGetter реализация [IResourceTextGetter] для получения стандартных текстов
 * для особых ошибок
 */
class ErrorHandler(private val stringGetter: IResourceTextGetter)
    : IErrorHandler {

    override fun getMessage(error: Exception): String {
        // Order matters here: SocketTimeoutException and UnknownHostException are IOException
        // subclasses, so they must be tested before the general IOException branch.
        return when (error) {
            is SocketTimeoutException -> stringGetter.getResourceString(R.string.timed_out)

            is HttpException -> when (error.code()) {
                // Status 404 gives bad_server_response, 500 the unexpected-error text and 502 the
                // default text. For example, 403 goes to getServerErrorMessage, which returns the
                // default text.
                404 -> stringGetter.getResourceString(R.string.bad_server_response)
                500 -> stringGetter.getResourceString(R.string.unexpected_server_error_message)
                502 -> getDefaultErrorMessage()
                else -> getServerErrorMessage(error)
            }

            is UnknownHostException -> stringGetter.getResourceString(R.string.server_connect_error_message)
            is IOException -> stringGetter.getResourceString(R.string.no_connection_error_message)
            is CustomException -> error.errorMessage

            else -> getDefaultErrorMessage()
        }
    }

    /**
     * Формирует сообщение об ошибке.
     *
     * @param e 400-409 - [HttpException]
     * @return [String]
     */
    fun getServerErrorMessage(e: HttpException): String {
        //TODO: Errors 400-409

        return getDefaultErrorMessage()
    }

    fun getDefaultErrorMessage() =
            stringGetter.getResourceString(R.string.default_error_message)
}
