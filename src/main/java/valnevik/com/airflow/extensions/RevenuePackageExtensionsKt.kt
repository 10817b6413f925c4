package valnevik.com.airflow.extensions

import airflow.details.revenue.domain.model.RevenuePackage
import airflow.details.revenue.domain.model.RevenueProduct
import base.Price

// The receiver is expected to be a mutable list at runtime
fun List<RevenuePackage>.addPackageRefusal() {
    (this as MutableList<RevenuePackage>).add(
        RevenuePackage(
            "refusal_package",
            true,
            0,
            emptyList<RevenueProduct>(),
            "",
            "",
            "",
            RevenuePackage.Meta(0, false),
            Price("0", "Any")
        )
    )
}
