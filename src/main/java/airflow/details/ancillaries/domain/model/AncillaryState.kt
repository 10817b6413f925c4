package airflow.details.ancillaries.domain.model

/**
 * Sealed, so a when over states needs no else; Unselected is the only state.
 */
sealed class AncillaryState {

    /**
     * Ancillary not selected by user.
     */
    object Unselected : AncillaryState()

}
