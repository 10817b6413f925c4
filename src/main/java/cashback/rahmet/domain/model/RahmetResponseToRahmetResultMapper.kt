/*
 * Converts a RahmetResponse into a RahmetResult by taking the action's type and its data url as
 * the link.
 */
package cashback.rahmet.domain.model

import cashback.rahmet.data.entity.RahmetResponse

val rahmetResponseToRahmetResultMapper: (RahmetResponse) -> RahmetResult = {
    RahmetResult(
            type = it.action.type,
            link = it.action.data.url
    )
}
