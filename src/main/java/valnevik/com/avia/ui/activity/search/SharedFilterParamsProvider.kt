/*
 * Gives callers the SharedFilterParams instance returned by its getInstance accessor.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.avia.model.search.SharedFilterParams

object SharedFilterParamsProvider : () -> SharedFilterParams {
    override fun invoke(): SharedFilterParams = SharedFilterParams.getInstance()
}
