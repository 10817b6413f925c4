/*
 * Holds the details of a failed API call: URL, outgoing and incoming parameters, correlation id
 * and exception. It renders them as multi-line text and compares them field by field.
 */
package exceptions.model

public class ErrorDetails(
    public val apiUrl: String,
    public val outParams: Any,
    public val inParams: Any,
    public val xCorrelationId: String,
    public val exception: Exception,
) {
    /**
     * The inParams line is left out when it is Unit, and correlation_id is left out when blank; if
     * inParams is left out but correlation_id follows, an empty line stays between them.
     */
    override fun toString(): String =
        """
        apiUrl: $apiUrl
        outParams: $outParams
        ${if (inParams !is Unit) """inParams: $inParams""" else ""}
        ${if (xCorrelationId.isNotBlank()) """correlation_id: $xCorrelationId""" else ""}
    """
        .trimIndent()
        .trimEnd()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ErrorDetails -> false
        apiUrl != other.apiUrl -> false
        outParams != other.outParams -> false
        inParams != other.inParams -> false
        xCorrelationId != other.xCorrelationId -> false
        exception != other.exception -> false
        else -> true
    }

    /**
     * Folds all five fields that equals compares with the factor 31, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int = ((((apiUrl.hashCode() * 31 +
        outParams.hashCode()) * 31 +
        inParams.hashCode()) * 31 +
        xCorrelationId.hashCode()) * 31 +
        exception.hashCode())
}
