/*
 * Extension functions on a price held as decimal text turn one loan option into a rounded monthly
 * annuity payment and the total paid above the price: calculateOverpayment calls
 * calculateAnnuityAmount, which gets its factor from configureAnnuityRate. OrderPayment models a
 * bill with its price, expiry, loan-calculator options and a sealed tree of payment methods. In
 * that tree the loan-organization method nests providers that each carry their own Options list.
 * Each concrete non-enum class writes equals, hashCode and toString by hand over all its
 * constructor fields in declaration order, giving data-class-style value semantics down the whole
 * tree.
 */
package payment.domain.model

import base.Price
import kotlin.math.pow
import kotlin.math.round
import payment.data.entity.PaymentMethodsResponse

fun String.calculateAnnuityAmount(options: PaymentMethodsResponse.LoanOption): Int {
    // Kept as a name because inside with(options) the word this refers to the loan option, not the
    // price string.
    val salePrice = this
    return with(options) {
        val insurance = salePrice.toDouble() * insuranceRate
        val amount = salePrice.toDouble() + insurance
        // kotlin.math.round sends exact halves to the even integer, and toInt then only converts
        // an already whole number; 8973.72 becomes 8974.
        round(configureAnnuityRate(interestRate, term.toInt()) * amount).toInt()
    }
}

/**
 * Total paid over the term minus the sale price, so insurance and the payment's rounding both
 * count as overpayment. With the example above, 8974 * 12 = 107688 and 107688 - 100000 = 7688; at
 * zero interest the payment is 8417 and the result is 101004 - 100000 = 1004.
 */
fun String.calculateOverpayment(options: PaymentMethodsResponse.LoanOption): Int {
    val salePrice = this
    return with(options) {
        // Here this is the loan option, passed on so both functions use the same rates and term;
        // the difference computed next is a Double, and toInt cuts any fraction toward zero.
        val annuityAmount = salePrice.calculateAnnuityAmount(this)
        (annuityAmount * term.toInt() - salePrice.toDouble()).toInt()
    }
}

// Annuity coefficient; without interest the amount is split evenly over the months.
fun configureAnnuityRate(annualRate: Double, monthCount: Int): Double {
    // Each val is assigned exactly once on either branch, so the final division reads the same
    // names whichever branch ran.
    val monthlyRate: Double
    val divisor: Double
    // Exact comparison: only a rate of exactly zero takes the even-split branch, and any nonzero
    // rate, however small, goes through the annuity formula.
    if (annualRate != 0.00) {
        // The annual rate is a fraction, so 0.12 becomes a monthly 0.01.
        monthlyRate = annualRate / 12
        // The divisor is 1 - (1 + r)^-n; with r = 0.01 and n = 12, (1.01)^12 is about 1.126825,
        // its inverse about 0.887449 and the divisor about 0.112551, giving a factor near
        // 0.088849.
        divisor =
            (1.00 - (1.00 / (1.00 + monthlyRate).pow(monthCount)))
    } else {
        // A numerator of 1 turns the shared division into 1 / monthCount, so 12 months gives a
        // factor of about 0.083333.
        monthlyRate = 1.00
        divisor = monthCount.toDouble()
    }
    // A monthCount of 0 makes the divisor zero on both branches, so with a positive rate the
    // result is Infinity; with a positive price, rounding and toInt in calculateAnnuityAmount then
    // clamp it to Int.MAX_VALUE.
    return monthlyRate / divisor
}

/**
 * A bill as a plain class with hand-written value semantics; loanCalculator holds Options, while
 * paymentMethods holds instances of the Methods subclasses.
 */
class OrderPayment(
    val billId: String,
    val billNumber: String,
    val price: Price,
    val expiresIn: Long,
    val loanCalculator: List<Options>,
    val paymentMethods: List<Methods>
) {
    /**
     * Two bills are equal only when all six fields match; both lists compare element by element
     * and in order, so the same methods in a different order make two bills unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPayment) return false
        if (billId != other.billId ||
            billNumber != other.billNumber ||
            price != other.price ||
            expiresIn != other.expiresIn ||
            loanCalculator != other.loanCalculator ||
            paymentMethods != other.paymentMethods) return false
        return true
    }

    /**
     * Combines the same six fields in the same order as equals, multiplying by 31 at each step, so
     * equal bills always hash alike; a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = billId?.hashCode() ?: 0
        result = 31 * result + (billNumber?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (loanCalculator?.hashCode() ?: 0)
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested lists print through each element's own toString, so one call renders the whole
     * method, promotion and style tree.
     */
    override fun toString(): String {
        return "OrderPayment(billId=$billId, billNumber=$billNumber, price=$price, expiresIn=$expiresIn, " +
            "loanCalculator=$loanCalculator, paymentMethods=$paymentMethods)"
    }

    /**
     * Sealed, so a when over Methods can be exhaustive without an else; every variant exposes id,
     * title, a nullable description and promotions, while the variant-specific fields sit only on
     * the subclasses. Each subclass's equals checks its own concrete type, so two variants with
     * identical field values are still unequal.
     */
    sealed class Methods {
        abstract val id: String
        abstract val title: String
        abstract val description: String?
        abstract val promotions: List<Promo>

        /**
         * Variant carrying a providerId and providerService pair besides the shared price and
         * display amounts; it has the same field set as InternetAcquiring but never equals one.
         */
        class InternetBankingDeeplink(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val providerId: String,
            val providerService: String
        ) : Methods() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InternetBankingDeeplink) return false
                if (id != other.id ||
                    title != other.title ||
                    description != other.description ||
                    price != other.price ||
                    displayAmount != other.displayAmount ||
                    displayOldAmount != other.displayOldAmount ||
                    promotions != other.promotions ||
                    providerId != other.providerId ||
                    providerService != other.providerService) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (price?.hashCode() ?: 0)
                result = 31 * result + (displayAmount?.hashCode() ?: 0)
                result = 31 * result + (displayOldAmount?.hashCode() ?: 0)
                result = 31 * result + (promotions?.hashCode() ?: 0)
                result = 31 * result + (providerId?.hashCode() ?: 0)
                result = 31 * result + (providerService?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "InternetBankingDeeplink(id=$id, title=$title, description=$description, price=$price, " +
                    "displayAmount=$displayAmount, displayOldAmount=$displayOldAmount, promotions=$promotions, " +
                    "providerId=$providerId, providerService=$providerService)"
            }
        }

        /**
         * Variant that carries a single link string in place of provider identifiers.
         */
        class InternetBanking(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val link: String
        ) : Methods() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InternetBanking) return false
                if (id != other.id ||
                    title != other.title ||
                    description != other.description ||
                    price != other.price ||
                    displayAmount != other.displayAmount ||
                    displayOldAmount != other.displayOldAmount ||
                    promotions != other.promotions ||
                    link != other.link) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (price?.hashCode() ?: 0)
                result = 31 * result + (displayAmount?.hashCode() ?: 0)
                result = 31 * result + (displayOldAmount?.hashCode() ?: 0)
                result = 31 * result + (promotions?.hashCode() ?: 0)
                result = 31 * result + (link?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "InternetBanking(id=$id, title=$title, description=$description, price=$price, " +
                    "displayAmount=$displayAmount, displayOldAmount=$displayOldAmount, promotions=$promotions, " +
                    "link=$link)"
            }
        }

        /**
         * Same field set as InternetBankingDeeplink; the is check in equals keeps the two
         * distinct, and the sealed type lets a when handle them separately.
         */
        class InternetAcquiring(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val providerId: String,
            val providerService: String
        ) : Methods() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InternetAcquiring) return false
                if (id != other.id ||
                    title != other.title ||
                    description != other.description ||
                    price != other.price ||
                    displayAmount != other.displayAmount ||
                    displayOldAmount != other.displayOldAmount ||
                    promotions != other.promotions ||
                    providerId != other.providerId ||
                    providerService != other.providerService) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (price?.hashCode() ?: 0)
                result = 31 * result + (displayAmount?.hashCode() ?: 0)
                result = 31 * result + (displayOldAmount?.hashCode() ?: 0)
                result = 31 * result + (promotions?.hashCode() ?: 0)
                result = 31 * result + (providerId?.hashCode() ?: 0)
                result = 31 * result + (providerService?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "InternetAcquiring(id=$id, title=$title, description=$description, price=$price, " +
                    "displayAmount=$displayAmount, displayOldAmount=$displayOldAmount, promotions=$promotions, " +
                    "providerId=$providerId, providerService=$providerService)"
            }
        }

        /**
         * Variant whose organizationList holds the lending providers, each with its own loan
         * Options, rather than one loan calculator for the whole method.
         */
        class LoanOrganization(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val organizationList: List<Provider>
        ) : Methods() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoanOrganization) return false
                // organizationList compares element by element and in order, and each element
                // compares through its own Provider subclass equals.
                if (id != other.id ||
                    title != other.title ||
                    description != other.description ||
                    price != other.price ||
                    displayAmount != other.displayAmount ||
                    displayOldAmount != other.displayOldAmount ||
                    promotions != other.promotions ||
                    organizationList != other.organizationList) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (price?.hashCode() ?: 0)
                result = 31 * result + (displayAmount?.hashCode() ?: 0)
                result = 31 * result + (displayOldAmount?.hashCode() ?: 0)
                result = 31 * result + (promotions?.hashCode() ?: 0)
                result = 31 * result + (organizationList?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "LoanOrganization(id=$id, title=$title, description=$description, price=$price, " +
                    "displayAmount=$displayAmount, displayOldAmount=$displayOldAmount, promotions=$promotions, " +
                    "organizationList=$organizationList)"
            }

            /**
             * Sealed provider contract; id and providerService are declared on each subclass, not
             * here, so code holding a Provider must narrow it to a subclass to read them.
             */
            sealed class Provider {
                abstract val title: String
                abstract val description: String?
                abstract val providerId: String
                /**
                 * Each provider carries its own list of Options, the same type OrderPayment uses
                 * for loanCalculator.
                 */
                abstract val loanOptions: List<Options>

                /**
                 * Provider with id and providerService beyond the shared contract; equals and
                 * hashCode include both, so providers differing only in those fields are unequal.
                 */
                class AlfaBank(
                    val id: String,
                    override val title: String,
                    override val description: String?,
                    override val providerId: String,
                    val providerService: String,
                    override val loanOptions: List<Options>
                ) : Provider() {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is AlfaBank) return false
                        if (id != other.id ||
                            title != other.title ||
                            description != other.description ||
                            providerId != other.providerId ||
                            providerService != other.providerService ||
                            loanOptions != other.loanOptions) return false
                        return true
                    }

                    override fun hashCode(): Int {
                        var result = id?.hashCode() ?: 0
                        result = 31 * result + (title?.hashCode() ?: 0)
                        result = 31 * result + (description?.hashCode() ?: 0)
                        result = 31 * result + (providerId?.hashCode() ?: 0)
                        result = 31 * result + (providerService?.hashCode() ?: 0)
                        result = 31 * result + (loanOptions?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "AlfaBank(id=$id, title=$title, description=$description, providerId=$providerId, " +
                            "providerService=$providerService, loanOptions=$loanOptions)"
                    }
                }

                /**
                 * Same fields as the other Provider subclass, kept as its own type so equality
                 * never crosses between the two.
                 */
                class FastCash(
                    val id: String,
                    override val title: String,
                    override val description: String?,
                    override val providerId: String,
                    val providerService: String,
                    override val loanOptions: List<Options>
                ) : Provider() {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is FastCash) return false
                        if (id != other.id ||
                            title != other.title ||
                            description != other.description ||
                            providerId != other.providerId ||
                            providerService != other.providerService ||
                            loanOptions != other.loanOptions) return false
                        return true
                    }

                    override fun hashCode(): Int {
                        var result = id?.hashCode() ?: 0
                        result = 31 * result + (title?.hashCode() ?: 0)
                        result = 31 * result + (description?.hashCode() ?: 0)
                        result = 31 * result + (providerId?.hashCode() ?: 0)
                        result = 31 * result + (providerService?.hashCode() ?: 0)
                        result = 31 * result + (loanOptions?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "FastCash(id=$id, title=$title, description=$description, providerId=$providerId, " +
                            "providerService=$providerService, loanOptions=$loanOptions)"
                    }
                }
            }
        }

        /**
         * Variant with a providerId but no providerService or link.
         */
        class CashbackService(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val providerId: String
        ) : Methods() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CashbackService) return false
                if (id != other.id ||
                    title != other.title ||
                    description != other.description ||
                    price != other.price ||
                    displayAmount != other.displayAmount ||
                    displayOldAmount != other.displayOldAmount ||
                    promotions != other.promotions ||
                    providerId != other.providerId) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (title?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (price?.hashCode() ?: 0)
                result = 31 * result + (displayAmount?.hashCode() ?: 0)
                result = 31 * result + (displayOldAmount?.hashCode() ?: 0)
                result = 31 * result + (promotions?.hashCode() ?: 0)
                result = 31 * result + (providerId?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CashbackService(id=$id, title=$title, description=$description, price=$price, " +
                    "displayAmount=$displayAmount, displayOldAmount=$displayOldAmount, promotions=$promotions, " +
                    "providerId=$providerId)"
            }
        }

        /**
         * Type of the variants' displayAmount and displayOldAmount: a numeric value next to its
         * rendered text and Style; both of those fields are nullable, so either may be absent.
         */
        class Text(
            val value: Double,
            val text: String,
            val style: Style
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Text) return false
                // Total-order comparison: NaN equals NaN, 0.0 differs from -0.0
                if (value.compareTo(other.value) != 0 ||
                    text != other.text ||
                    style != other.style) return false
                return true
            }

            /**
             * Double.hashCode follows the value's bit pattern, which matches the compareTo rule in
             * equals: every NaN hashes alike and 0.0 and -0.0 hash differently, so equal Text
             * values always share a hash.
             */
            override fun hashCode(): Int {
                var result = value.hashCode()
                result = 31 * result + (text?.hashCode() ?: 0)
                result = 31 * result + (style?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Text(value=$value, text=$text, style=$style)"
            }
        }

        /**
         * Promotion label with a generic text plus three language-specific texts; every one of
         * them takes part in equals and hashCode, so a change in any single language makes two
         * Promo values unequal.
         */
        class Promo(
            val id: String,
            val promoType: PromoType,
            val text: String,
            val textEng: String,
            val textKaz: String,
            val textRus: String,
            val style: Style
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Promo) return false
                if (id != other.id ||
                    promoType != other.promoType ||
                    text != other.text ||
                    textEng != other.textEng ||
                    textKaz != other.textKaz ||
                    textRus != other.textRus ||
                    style != other.style) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (promoType?.hashCode() ?: 0)
                result = 31 * result + (text?.hashCode() ?: 0)
                result = 31 * result + (textEng?.hashCode() ?: 0)
                result = 31 * result + (textKaz?.hashCode() ?: 0)
                result = 31 * result + (textRus?.hashCode() ?: 0)
                result = 31 * result + (style?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Promo(id=$id, promoType=$promoType, text=$text, textEng=$textEng, textKaz=$textKaz, textRus=$textRus, style=$style)"
            }
        }

        /**
         * Two promotion kinds; as enum constants they compare by identity inside Promo.equals.
         */
        enum class PromoType {
            INFORMATIONAL,
            DISCOUNT
        }

        /**
         * Display styling; width and recommended may be null and match only when both sides are
         * null or hold equal values, and textStyle is an ordered list.
         */
        class Style(
            val width: String?,
            val recommended: Boolean?,
            val backgroundColor: String,
            val textStyle: List<TextStyle>,
            val fontSize: String,
            val fontColor: String
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Style) return false
                // textStyle compares in order, so listOf(BOLD, ITALIC) is not equal to
                // listOf(ITALIC, BOLD).
                if (width != other.width ||
                    recommended != other.recommended ||
                    backgroundColor != other.backgroundColor ||
                    textStyle != other.textStyle ||
                    fontSize != other.fontSize ||
                    fontColor != other.fontColor) return false
                return true
            }

            override fun hashCode(): Int {
                // Starts from width, which is nullable, so a missing width contributes 0 before
                // the 31-step combination.
                var result = width?.hashCode() ?: 0
                result = 31 * result + (recommended?.hashCode() ?: 0)
                result = 31 * result + (backgroundColor?.hashCode() ?: 0)
                result = 31 * result + (textStyle?.hashCode() ?: 0)
                result = 31 * result + (fontSize?.hashCode() ?: 0)
                result = 31 * result + (fontColor?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Style(width=$width, recommended=$recommended, backgroundColor=$backgroundColor, " +
                    "textStyle=$textStyle, fontSize=$fontSize, fontColor=$fontColor)"
            }
        }

        /**
         * Text decorations a Style can list; several can appear together in Style.textStyle.
         */
        enum class TextStyle {
            STRIKETHROUGH, BOLD, ITALIC, NORMAL
        }
    }
}
