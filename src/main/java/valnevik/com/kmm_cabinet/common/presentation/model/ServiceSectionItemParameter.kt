/*
 * Models a section parameter as a key with a display value in three shapes. Single has no
 * selection, while Multiple and All each carry an isSelected flag.
 */
package valnevik.com.kmm_cabinet.common.presentation.model

import refund.domain.model.SectionKey

sealed class ServiceSectionItemParameter(
    open val key: SectionKey,
    open val value: String
) {

    data class Single(
        override val key: SectionKey,
        override val value: String
    ) : ServiceSectionItemParameter(key, value)

    data class Multiple(
        override val key: SectionKey,
        override val value: String,
        val isSelected: Boolean
    ) : ServiceSectionItemParameter(key, value)

    data class All(
        override val key: SectionKey,
        override val value: String,
        val isSelected: Boolean
    ) : ServiceSectionItemParameter(key, value)
}
