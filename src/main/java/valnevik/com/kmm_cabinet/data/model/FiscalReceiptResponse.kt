/*
 * Gson model of the receipt reply; receiptUrl stays null if receipt_url is absent.
 */
package valnevik.com.kmm_cabinet.data.model

import com.google.gson.annotations.SerializedName

data class FiscalReceiptResponse(
    @SerializedName("receipt_url") val receiptUrl: String?
)
