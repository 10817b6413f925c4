/*
 * Connects this app's data-binding layouts to their binding classes. getDataBinder takes an
 * R.layout id and an inflated root view, turns the resource id into a local id from 1 to 260, and
 * passes it to one of six helper methods chosen by (id - 1) / 50. That helper checks the root
 * view's tag before it constructs the matching binding. getLayoutId goes the other way, from a
 * root tag string back to the R.layout id, and convertBrIdToString turns a variable id from 0 to
 * 14 into its name. Both reverse tables live in nested holder classes, so each is filled only when
 * first used; INTERNAL_LAYOUT_ID_LOOKUP is filled when this class loads. collectDependencies names
 * two more mappers for layouts and variables this class does not cover.
 */
package valnevik.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import valnevik.com.databinding.ActivityAncillariesBindingImpl;
import valnevik.com.databinding.ActivityAuthBindingImpl;
import valnevik.com.databinding.ActivityAviaBookingBindingImpl;
import valnevik.com.databinding.ActivityAviaBookingContactsBindingImpl;
import valnevik.com.databinding.ActivityAviaBookingProductsBindingImpl;
import valnevik.com.databinding.ActivityAviaFilterBindingImpl;
import valnevik.com.databinding.ActivityAviaPaymentBindingImpl;
import valnevik.com.databinding.ActivityAviaSearchBindingImpl;
import valnevik.com.databinding.ActivityAviaSearchResultsBindingImpl;
import valnevik.com.databinding.ActivityAviaSortBindingImpl;
import valnevik.com.databinding.ActivityBaseDrawerBindingImpl;
import valnevik.com.databinding.ActivityBestPricesBindingImpl;
import valnevik.com.databinding.ActivityBestPricesSearchBindingImpl;
import valnevik.com.databinding.ActivityBonusAccountBindingImpl;
import valnevik.com.databinding.ActivityBonusAccountTransactionBindingImpl;
import valnevik.com.databinding.ActivityBonusesBindingImpl;
import valnevik.com.databinding.ActivityCalendarBindingImpl;
import valnevik.com.databinding.ActivityCardPaymentDetailBindingImpl;
import valnevik.com.databinding.ActivityChooseCitizenshipBindingImpl;
import valnevik.com.databinding.ActivityCorporateFinancesBindingImpl;
import valnevik.com.databinding.ActivityCreateRefundBindingImpl;
import valnevik.com.databinding.ActivityCreditPayTransactionsBindingImpl;
import valnevik.com.databinding.ActivityDocumentScannerBindingImpl;
import valnevik.com.databinding.ActivityFareFamiliesBindingImpl;
import valnevik.com.databinding.ActivityFareOfferSearchResultsBindingImpl;
import valnevik.com.databinding.ActivityHomeBindingImpl;
import valnevik.com.databinding.ActivityMyCompaniesBindingImpl;
import valnevik.com.databinding.ActivityNearestDatesBindingImpl;
import valnevik.com.databinding.ActivityNewAviaFilterBindingImpl;
import valnevik.com.databinding.ActivityNewRailwaysSearchResultBindingImpl;
import valnevik.com.databinding.ActivityOldOrdersBindingImpl;
import valnevik.com.databinding.ActivityOrderPaymentBindingImpl;
import valnevik.com.databinding.ActivityOrderRailwaysTicketsBindingImpl;
import valnevik.com.databinding.ActivityOrdersBindingImpl;
import valnevik.com.databinding.ActivityPassengersBindingImpl;
import valnevik.com.databinding.ActivityPaymentBindingImpl;
import valnevik.com.databinding.ActivityPaymentDetailBindingImpl;
import valnevik.com.databinding.ActivityPaymentResultBindingImpl;
import valnevik.com.databinding.ActivityPersonalAccountBindingImpl;
import valnevik.com.databinding.ActivityRailCalendarBindingImpl;
import valnevik.com.databinding.ActivityRailwaysBookingPaymentBindingImpl;
import valnevik.com.databinding.ActivityRailwaysSearchResultsBindingImpl;
import valnevik.com.databinding.ActivityReferralDetailsBindingImpl;
import valnevik.com.databinding.ActivityReferralHistoryBindingImpl;
import valnevik.com.databinding.ActivityReferralOnboardingBindingImpl;
import valnevik.com.databinding.ActivityRefundOrderBindingImpl;
import valnevik.com.databinding.ActivityReplenishBalanceBindingImpl;
import valnevik.com.databinding.ActivitySearchRailwaysBindingImpl;
import valnevik.com.databinding.ActivitySelectLocationBindingImpl;
import valnevik.com.databinding.ActivitySelectSeatsBindingImpl;
import valnevik.com.databinding.ActivityShowRulesBindingImpl;
import valnevik.com.databinding.ActivityToursWebviewBindingImpl;
import valnevik.com.databinding.ActivityTransactionHistoryBindingImpl;
import valnevik.com.databinding.ExchangeFlightDetailsLayoutBindingImpl;
import valnevik.com.databinding.FragmentBonusItemBindingImpl;
import valnevik.com.databinding.FragmentBonusTransactionsHistoryBindingImpl;
import valnevik.com.databinding.FragmentCreateRefundBindingImpl;
import valnevik.com.databinding.FragmentHotelsBindingImpl;
import valnevik.com.databinding.FragmentNearestDatesBottomSheetBindingImpl;
import valnevik.com.databinding.FragmentOrdersBindingImpl;
import valnevik.com.databinding.FragmentPaymentBindingImpl;
import valnevik.com.databinding.FragmentPromocodeItemBindingImpl;
import valnevik.com.databinding.FragmentReferralBonusItemBindingImpl;
import valnevik.com.databinding.FragmentReferralPlaceholderBindingImpl;
import valnevik.com.databinding.FragmentRefundAuthBindingImpl;
import valnevik.com.databinding.FragmentRefundConfirmBindingImpl;
import valnevik.com.databinding.FragmentRefundNumberBindingImpl;
import valnevik.com.databinding.FragmentRefundSumBindingImpl;
import valnevik.com.databinding.FragmentReplenishBalanceBindingImpl;
import valnevik.com.databinding.FragmentSuccessRailRefundBindingImpl;
import valnevik.com.databinding.FragmentSuccessRefundBindingImpl;
import valnevik.com.databinding.FragmentTransactionHistoryBindingImpl;
import valnevik.com.databinding.ItemBookingPriceBindingImpl;
import valnevik.com.databinding.ItemLuggagePackingBindingImpl;
import valnevik.com.databinding.ItemProductBindingImpl;
import valnevik.com.databinding.ItemSeatMapBindingImpl;
import valnevik.com.databinding.LayoutActionBarBindingImpl;
import valnevik.com.databinding.LayoutAdditionalLuggageFragmentBindingImpl;
import valnevik.com.databinding.LayoutAlertViewBindingImpl;
import valnevik.com.databinding.LayoutAltynIBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutBankingContentBindingImpl;
import valnevik.com.databinding.LayoutBonusesBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutBookingProductDetailsDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutBulletedListItemBindingImpl;
import valnevik.com.databinding.LayoutCabinetItemBindingImpl;
import valnevik.com.databinding.LayoutCardsBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutCheckableViewBindingImpl;
import valnevik.com.databinding.LayoutChoosePlacesBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutDrawerHeaderProfileBindingImpl;
import valnevik.com.databinding.LayoutEmailInputBindingImpl;
import valnevik.com.databinding.LayoutFareFamilyDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutFeedbackDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutFilterDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutInfoAlertDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutInfoDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutInputBindingImpl;
import valnevik.com.databinding.LayoutInputContentBindingImpl;
import valnevik.com.databinding.LayoutInputDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutInputPaymentInfoBindingImpl;
import valnevik.com.databinding.LayoutItemAddCompanyBindingImpl;
import valnevik.com.databinding.LayoutItemAdditionalLuggageBindingImpl;
import valnevik.com.databinding.LayoutItemAgreementBindingImpl;
import valnevik.com.databinding.LayoutItemAirlineLogoBindingImpl;
import valnevik.com.databinding.LayoutItemAviaMiniFiltersBindingImpl;
import valnevik.com.databinding.LayoutItemAviaNearestDatesBindingImpl;
import valnevik.com.databinding.LayoutItemAviaResultBindingImpl;
import valnevik.com.databinding.LayoutItemAviaSearchResultBannerBindingImpl;
import valnevik.com.databinding.LayoutItemBankingBindingImpl;
import valnevik.com.databinding.LayoutItemBestPriceBindingImpl;
import valnevik.com.databinding.LayoutItemBonusAccountBindingImpl;
import valnevik.com.databinding.LayoutItemBonusBindingImpl;
import valnevik.com.databinding.LayoutItemBonusTransactionBindingImpl;
import valnevik.com.databinding.LayoutItemBookButtonBindingImpl;
import valnevik.com.databinding.LayoutItemBookingHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemButtonBindingImpl;
import valnevik.com.databinding.LayoutItemCabinetPassengersBindingImpl;
import valnevik.com.databinding.LayoutItemCardBindingImpl;
import valnevik.com.databinding.LayoutItemCardSectionBindingImpl;
import valnevik.com.databinding.LayoutItemCheckboxBindingImpl;
import valnevik.com.databinding.LayoutItemChooseBindingImpl;
import valnevik.com.databinding.LayoutItemCitizenshipBindingImpl;
import valnevik.com.databinding.LayoutItemCompanyBindingImpl;
import valnevik.com.databinding.LayoutItemConditionsBindingImpl;
import valnevik.com.databinding.LayoutItemCreditPayTransactionBindingImpl;
import valnevik.com.databinding.LayoutItemCreditPayTransactionHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemCustomerCardBindingImpl;
import valnevik.com.databinding.LayoutItemDateInputBindingImpl;
import valnevik.com.databinding.LayoutItemDocumentBindingImpl;
import valnevik.com.databinding.LayoutItemDownloadContractBindingImpl;
import valnevik.com.databinding.LayoutItemEmailSubscriptionBindingImpl;
import valnevik.com.databinding.LayoutItemEmptyPlaceholherBindingImpl;
import valnevik.com.databinding.LayoutItemExtendedFilterButtonBindingImpl;
import valnevik.com.databinding.LayoutItemFaqBindingImpl;
import valnevik.com.databinding.LayoutItemFareBindingImpl;
import valnevik.com.databinding.LayoutItemFareFamilyBindingImpl;
import valnevik.com.databinding.LayoutItemFareFamilyDescriptionBindingImpl;
import valnevik.com.databinding.LayoutItemFareOfferBindingImpl;
import valnevik.com.databinding.LayoutItemFareOfferSectionBindingImpl;
import valnevik.com.databinding.LayoutItemFeedbackChoiceBindingImpl;
import valnevik.com.databinding.LayoutItemFilterCheckboxBindingImpl;
import valnevik.com.databinding.LayoutItemFilterPriceRangeBindingImpl;
import valnevik.com.databinding.LayoutItemFilterRadiogroupBindingImpl;
import valnevik.com.databinding.LayoutItemFilterRangeBindingImpl;
import valnevik.com.databinding.LayoutItemFilterSectionBindingImpl;
import valnevik.com.databinding.LayoutItemFinalPriceBindingImpl;
import valnevik.com.databinding.LayoutItemGenderBindingImpl;
import valnevik.com.databinding.LayoutItemGroupedProductBindingImpl;
import valnevik.com.databinding.LayoutItemHistoryHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemInfoGenderBindingImpl;
import valnevik.com.databinding.LayoutItemInputPasswordBindingImpl;
import valnevik.com.databinding.LayoutItemInvoiceChooseBindingImpl;
import valnevik.com.databinding.LayoutItemJourneyPriceBindingImpl;
import valnevik.com.databinding.LayoutItemKiwiLuggagePassengerBindingImpl;
import valnevik.com.databinding.LayoutItemLabelBindingImpl;
import valnevik.com.databinding.LayoutItemListBindingImpl;
import valnevik.com.databinding.LayoutItemListSectionBindingImpl;
import valnevik.com.databinding.LayoutItemLoanSwitchBindingImpl;
import valnevik.com.databinding.LayoutItemLocationBindingImpl;
import valnevik.com.databinding.LayoutItemLocationHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemLuggagePackingBindingImpl;
import valnevik.com.databinding.LayoutItemMiniFilterBindingImpl;
import valnevik.com.databinding.LayoutItemMiniRulesBindingImpl;
import valnevik.com.databinding.LayoutItemMiniRulesDescriptionBindingImpl;
import valnevik.com.databinding.LayoutItemNearestDateCellBindingImpl;
import valnevik.com.databinding.LayoutItemNearestDateOwCellBindingImpl;
import valnevik.com.databinding.LayoutItemNearestDatesColumnHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemNearestDatesRowHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemNoteBindingImpl;
import valnevik.com.databinding.LayoutItemOfferFareRuleBindingImpl;
import valnevik.com.databinding.LayoutItemOfferFareRulesBindingImpl;
import valnevik.com.databinding.LayoutItemOrderAdditionalProductBindingImpl;
import valnevik.com.databinding.LayoutItemOrderBindingImpl;
import valnevik.com.databinding.LayoutItemOrderSegmentBindingImpl;
import valnevik.com.databinding.LayoutItemPassengerButtonBindingImpl;
import valnevik.com.databinding.LayoutItemPassengerSectionBindingImpl;
import valnevik.com.databinding.LayoutItemPaxAncillariesBindingImpl;
import valnevik.com.databinding.LayoutItemPaymentDetailBindingImpl;
import valnevik.com.databinding.LayoutItemPaymentHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemPersonalAccountBindingImpl;
import valnevik.com.databinding.LayoutItemPhoneInputBindingImpl;
import valnevik.com.databinding.LayoutItemPopularCityBindingImpl;
import valnevik.com.databinding.LayoutItemPriceBindingImpl;
import valnevik.com.databinding.LayoutItemProductAncillaryBindingImpl;
import valnevik.com.databinding.LayoutItemProductSeatsBindingImpl;
import valnevik.com.databinding.LayoutItemProfileSectionBindingImpl;
import valnevik.com.databinding.LayoutItemPromocodeBindingImpl;
import valnevik.com.databinding.LayoutItemRadioPromocodeBindingImpl;
import valnevik.com.databinding.LayoutItemRailBookingHeaderBindingImpl;
import valnevik.com.databinding.LayoutItemRailChooseBindingImpl;
import valnevik.com.databinding.LayoutItemRailDateInputBindingImpl;
import valnevik.com.databinding.LayoutItemRailInputBindingImpl;
import valnevik.com.databinding.LayoutItemRailwaysSearchResultsBindingImpl;
import valnevik.com.databinding.LayoutItemRatingBindingImpl;
import valnevik.com.databinding.LayoutItemReferralHistoryBindingImpl;
import valnevik.com.databinding.LayoutItemRefundPricesBindingImpl;
import valnevik.com.databinding.LayoutItemRefundTicketBindingImpl;
import valnevik.com.databinding.LayoutItemRouteBindingImpl;
import valnevik.com.databinding.LayoutItemRwTicketBindingImpl;
import valnevik.com.databinding.LayoutItemSavedCardBindingImpl;
import valnevik.com.databinding.LayoutItemSegmentAncillaryBindingImpl;
import valnevik.com.databinding.LayoutItemSegmentBindingImpl;
import valnevik.com.databinding.LayoutItemSegmentTabBindingImpl;
import valnevik.com.databinding.LayoutItemSelectedPlaceBindingImpl;
import valnevik.com.databinding.LayoutItemShowBestPriceBindingImpl;
import valnevik.com.databinding.LayoutItemSortRadiogroupBindingImpl;
import valnevik.com.databinding.LayoutItemSortSectionBindingImpl;
import valnevik.com.databinding.LayoutItemStepBindingImpl;
import valnevik.com.databinding.LayoutItemSwitchBindingImpl;
import valnevik.com.databinding.LayoutItemSwitchProductBindingImpl;
import valnevik.com.databinding.LayoutItemTariffBindingImpl;
import valnevik.com.databinding.LayoutItemTransactionBindingImpl;
import valnevik.com.databinding.LayoutItemTransactionHistoryTypeBindingImpl;
import valnevik.com.databinding.LayoutItemUserInputBindingImpl;
import valnevik.com.databinding.LayoutItemVisaAgreementBindingImpl;
import valnevik.com.databinding.LayoutLoadingDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutLoanLoadingBindingImpl;
import valnevik.com.databinding.LayoutLoanStatusDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutMultiSelectBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutOrderAncillariesDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutOrderFlightBindingImpl;
import valnevik.com.databinding.LayoutPaymentLoanBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutPaymentLoanBottomSheetPlaceholderBindingImpl;
import valnevik.com.databinding.LayoutPaymentWebviewDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutPriceItemBindingImpl;
import valnevik.com.databinding.LayoutPriceSubscriptionDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutProductDetailBindingImpl;
import valnevik.com.databinding.LayoutPromocodesBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutQiwiBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutQuantityWidgetBindingImpl;
import valnevik.com.databinding.LayoutRailLoadingBindingImpl;
import valnevik.com.databinding.LayoutRailwaysNearestDatesItemBindingImpl;
import valnevik.com.databinding.LayoutRailwaysNewNearestDatesItemBindingImpl;
import valnevik.com.databinding.LayoutRatingDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutSectionedListBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutSegmentSeatsBindingImpl;
import valnevik.com.databinding.LayoutSelectBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutSimpleBottomSheetBindingImpl;
import valnevik.com.databinding.LayoutSimpleContentBindingImpl;
import valnevik.com.databinding.LayoutSimpleDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutSimplePaymentInfoItemBindingImpl;
import valnevik.com.databinding.LayoutSmsBlockBindingImpl;
import valnevik.com.databinding.LayoutStopLocationBindingImpl;
import valnevik.com.databinding.LayoutSwitchBindingImpl;
import valnevik.com.databinding.LayoutSwitchLargeBindingImpl;
import valnevik.com.databinding.LayoutTarifRulesDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutTransactionFilterDialogFragmentBindingImpl;
import valnevik.com.databinding.LayoutUserDateInputBindingImpl;
import valnevik.com.databinding.LayoutUserInfoInputBindingImpl;
import valnevik.com.databinding.LayoutUserInputChooseBindingImpl;
import valnevik.com.databinding.LayoutUserPhoneInputBindingImpl;
import valnevik.com.databinding.LayoutWagonDetailsBindingImpl;
import valnevik.com.databinding.PaymentViewCardBindingImpl;
import valnevik.com.databinding.ViewAirlineCardBindingImpl;
import valnevik.com.databinding.ViewBonusInfoBindingImpl;
import valnevik.com.databinding.ViewBookingMonolithPassengerBindingImpl;
import valnevik.com.databinding.ViewBookingPassengerBindingImpl;
import valnevik.com.databinding.ViewFlightTransferBindingImpl;
import valnevik.com.databinding.ViewStatefulBindingImpl;
import valnevik.com.databinding.ViewSwitchSmallBindingImpl;
import valnevik.com.databinding.ViewVisaInfoBindingImpl;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four tables describe each layout and must agree: a LAYOUT_ constant with its local id, a put
 * from its R.layout id into INTERNAL_LAYOUT_ID_LOOKUP, a case holding its tag string in the helper
 * chosen by (id - 1) / 50, and a put of the same tag into InnerLayoutIdLookup. A case placed in
 * the wrong helper is never reached, because getDataBinder calls only one helper per id and that
 * helper returns null for ids it has no case for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an unmapped key and
   * getDataBinder reads 0 as "not mapped here"; (1 - 1) / 50 = 0, so this id is case 1 of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYANCILLARIES = 1;

  /**
   * (2 - 1) / 50 = 0, so getDataBinder passes local id 2 to internalGetViewDataBinding0, where it
   * is case 2.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 2;

  /**
   * (3 - 1) / 50 = 0, so getDataBinder passes local id 3 to internalGetViewDataBinding0, where it
   * is case 3.
   */
  private static final int LAYOUT_ACTIVITYAVIABOOKING = 3;

  /**
   * (4 - 1) / 50 = 0, so getDataBinder passes local id 4 to internalGetViewDataBinding0, where it
   * is case 4.
   */
  private static final int LAYOUT_ACTIVITYAVIABOOKINGCONTACTS = 4;

  /**
   * (5 - 1) / 50 = 0, so getDataBinder passes local id 5 to internalGetViewDataBinding0, where it
   * is case 5.
   */
  private static final int LAYOUT_ACTIVITYAVIABOOKINGPRODUCTS = 5;

  /**
   * (6 - 1) / 50 = 0, so getDataBinder passes local id 6 to internalGetViewDataBinding0, where it
   * is case 6.
   */
  private static final int LAYOUT_ACTIVITYAVIAFILTER = 6;

  /**
   * (7 - 1) / 50 = 0, so getDataBinder passes local id 7 to internalGetViewDataBinding0, where it
   * is case 7.
   */
  private static final int LAYOUT_ACTIVITYAVIAPAYMENT = 7;

  /**
   * (8 - 1) / 50 = 0, so getDataBinder passes local id 8 to internalGetViewDataBinding0, where it
   * is case 8.
   */
  private static final int LAYOUT_ACTIVITYAVIASEARCH = 8;

  /**
   * (9 - 1) / 50 = 0, so getDataBinder passes local id 9 to internalGetViewDataBinding0, where it
   * is case 9.
   */
  private static final int LAYOUT_ACTIVITYAVIASEARCHRESULTS = 9;

  /**
   * (10 - 1) / 50 = 0, so getDataBinder passes local id 10 to internalGetViewDataBinding0, where
   * it is case 10.
   */
  private static final int LAYOUT_ACTIVITYAVIASORT = 10;

  /**
   * (11 - 1) / 50 = 0, so getDataBinder passes local id 11 to internalGetViewDataBinding0, where
   * it is case 11.
   */
  private static final int LAYOUT_ACTIVITYBASEDRAWER = 11;

  /**
   * (12 - 1) / 50 = 0, so getDataBinder passes local id 12 to internalGetViewDataBinding0, where
   * it is case 12.
   */
  private static final int LAYOUT_ACTIVITYBESTPRICES = 12;

  /**
   * (13 - 1) / 50 = 0, so getDataBinder passes local id 13 to internalGetViewDataBinding0, where
   * it is case 13.
   */
  private static final int LAYOUT_ACTIVITYBESTPRICESSEARCH = 13;

  /**
   * (14 - 1) / 50 = 0, so getDataBinder passes local id 14 to internalGetViewDataBinding0, where
   * it is case 14.
   */
  private static final int LAYOUT_ACTIVITYBONUSACCOUNT = 14;

  /**
   * (15 - 1) / 50 = 0, so getDataBinder passes local id 15 to internalGetViewDataBinding0, where
   * it is case 15.
   */
  private static final int LAYOUT_ACTIVITYBONUSACCOUNTTRANSACTION = 15;

  /**
   * (16 - 1) / 50 = 0, so getDataBinder passes local id 16 to internalGetViewDataBinding0, where
   * it is case 16.
   */
  private static final int LAYOUT_ACTIVITYBONUSES = 16;

  /**
   * (17 - 1) / 50 = 0, so getDataBinder passes local id 17 to internalGetViewDataBinding0, where
   * it is case 17.
   */
  private static final int LAYOUT_ACTIVITYCALENDAR = 17;

  /**
   * (18 - 1) / 50 = 0, so getDataBinder passes local id 18 to internalGetViewDataBinding0, where
   * it is case 18.
   */
  private static final int LAYOUT_ACTIVITYCARDPAYMENTDETAIL = 18;

  /**
   * (19 - 1) / 50 = 0, so getDataBinder passes local id 19 to internalGetViewDataBinding0, where
   * it is case 19.
   */
  private static final int LAYOUT_ACTIVITYCHOOSECITIZENSHIP = 19;

  /**
   * (20 - 1) / 50 = 0, so getDataBinder passes local id 20 to internalGetViewDataBinding0, where
   * it is case 20.
   */
  private static final int LAYOUT_ACTIVITYCORPORATEFINANCES = 20;

  /**
   * (21 - 1) / 50 = 0, so getDataBinder passes local id 21 to internalGetViewDataBinding0, where
   * it is case 21.
   */
  private static final int LAYOUT_ACTIVITYCREATEREFUND = 21;

  /**
   * (22 - 1) / 50 = 0, so getDataBinder passes local id 22 to internalGetViewDataBinding0, where
   * it is case 22.
   */
  private static final int LAYOUT_ACTIVITYCREDITPAYTRANSACTIONS = 22;

  /**
   * (23 - 1) / 50 = 0, so getDataBinder passes local id 23 to internalGetViewDataBinding0, where
   * it is case 23.
   */
  private static final int LAYOUT_ACTIVITYDOCUMENTSCANNER = 23;

  /**
   * (24 - 1) / 50 = 0, so getDataBinder passes local id 24 to internalGetViewDataBinding0, where
   * it is case 24.
   */
  private static final int LAYOUT_ACTIVITYFAREFAMILIES = 24;

  /**
   * (25 - 1) / 50 = 0, so getDataBinder passes local id 25 to internalGetViewDataBinding0, where
   * it is case 25.
   */
  private static final int LAYOUT_ACTIVITYFAREOFFERSEARCHRESULTS = 25;

  /**
   * (26 - 1) / 50 = 0, so getDataBinder passes local id 26 to internalGetViewDataBinding0, where
   * it is case 26.
   */
  private static final int LAYOUT_ACTIVITYHOME = 26;

  /**
   * (27 - 1) / 50 = 0, so getDataBinder passes local id 27 to internalGetViewDataBinding0, where
   * it is case 27.
   */
  private static final int LAYOUT_ACTIVITYMYCOMPANIES = 27;

  /**
   * (28 - 1) / 50 = 0, so getDataBinder passes local id 28 to internalGetViewDataBinding0, where
   * it is case 28.
   */
  private static final int LAYOUT_ACTIVITYNEARESTDATES = 28;

  /**
   * (29 - 1) / 50 = 0, so getDataBinder passes local id 29 to internalGetViewDataBinding0, where
   * it is case 29.
   */
  private static final int LAYOUT_ACTIVITYNEWAVIAFILTER = 29;

  /**
   * (30 - 1) / 50 = 0, so getDataBinder passes local id 30 to internalGetViewDataBinding0, where
   * it is case 30.
   */
  private static final int LAYOUT_ACTIVITYNEWRAILWAYSSEARCHRESULT = 30;

  /**
   * (31 - 1) / 50 = 0, so getDataBinder passes local id 31 to internalGetViewDataBinding0, where
   * it is case 31.
   */
  private static final int LAYOUT_ACTIVITYOLDORDERS = 31;

  /**
   * (32 - 1) / 50 = 0, so getDataBinder passes local id 32 to internalGetViewDataBinding0, where
   * it is case 32.
   */
  private static final int LAYOUT_ACTIVITYORDERPAYMENT = 32;

  /**
   * (33 - 1) / 50 = 0, so getDataBinder passes local id 33 to internalGetViewDataBinding0, where
   * it is case 33.
   */
  private static final int LAYOUT_ACTIVITYORDERRAILWAYSTICKETS = 33;

  /**
   * (34 - 1) / 50 = 0, so getDataBinder passes local id 34 to internalGetViewDataBinding0, where
   * it is case 34.
   */
  private static final int LAYOUT_ACTIVITYORDERS = 34;

  /**
   * (35 - 1) / 50 = 0, so getDataBinder passes local id 35 to internalGetViewDataBinding0, where
   * it is case 35.
   */
  private static final int LAYOUT_ACTIVITYPASSENGERS = 35;

  /**
   * (36 - 1) / 50 = 0, so getDataBinder passes local id 36 to internalGetViewDataBinding0, where
   * it is case 36.
   */
  private static final int LAYOUT_ACTIVITYPAYMENT = 36;

  /**
   * (37 - 1) / 50 = 0, so getDataBinder passes local id 37 to internalGetViewDataBinding0, where
   * it is case 37.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 37;

  /**
   * (38 - 1) / 50 = 0, so getDataBinder passes local id 38 to internalGetViewDataBinding0, where
   * it is case 38.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTRESULT = 38;

  /**
   * (39 - 1) / 50 = 0, so getDataBinder passes local id 39 to internalGetViewDataBinding0, where
   * it is case 39.
   */
  private static final int LAYOUT_ACTIVITYPERSONALACCOUNT = 39;

  /**
   * (40 - 1) / 50 = 0, so getDataBinder passes local id 40 to internalGetViewDataBinding0, where
   * it is case 40.
   */
  private static final int LAYOUT_ACTIVITYRAILCALENDAR = 40;

  /**
   * (41 - 1) / 50 = 0, so getDataBinder passes local id 41 to internalGetViewDataBinding0, where
   * it is case 41.
   */
  private static final int LAYOUT_ACTIVITYRAILWAYSBOOKINGPAYMENT = 41;

  /**
   * (42 - 1) / 50 = 0, so getDataBinder passes local id 42 to internalGetViewDataBinding0, where
   * it is case 42.
   */
  private static final int LAYOUT_ACTIVITYRAILWAYSSEARCHRESULTS = 42;

  /**
   * (43 - 1) / 50 = 0, so getDataBinder passes local id 43 to internalGetViewDataBinding0, where
   * it is case 43.
   */
  private static final int LAYOUT_ACTIVITYREFERRALDETAILS = 43;

  /**
   * (44 - 1) / 50 = 0, so getDataBinder passes local id 44 to internalGetViewDataBinding0, where
   * it is case 44.
   */
  private static final int LAYOUT_ACTIVITYREFERRALHISTORY = 44;

  /**
   * (45 - 1) / 50 = 0, so getDataBinder passes local id 45 to internalGetViewDataBinding0, where
   * it is case 45.
   */
  private static final int LAYOUT_ACTIVITYREFERRALONBOARDING = 45;

  /**
   * (46 - 1) / 50 = 0, so getDataBinder passes local id 46 to internalGetViewDataBinding0, where
   * it is case 46.
   */
  private static final int LAYOUT_ACTIVITYREFUNDORDER = 46;

  /**
   * (47 - 1) / 50 = 0, so getDataBinder passes local id 47 to internalGetViewDataBinding0, where
   * it is case 47.
   */
  private static final int LAYOUT_ACTIVITYREPLENISHBALANCE = 47;

  /**
   * (48 - 1) / 50 = 0, so getDataBinder passes local id 48 to internalGetViewDataBinding0, where
   * it is case 48.
   */
  private static final int LAYOUT_ACTIVITYSEARCHRAILWAYS = 48;

  /**
   * (49 - 1) / 50 = 0, so getDataBinder passes local id 49 to internalGetViewDataBinding0, where
   * it is case 49.
   */
  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 49;

  /**
   * (50 - 1) / 50 = 0, making this the last id internalGetViewDataBinding0 handles; id 51 already
   * yields 50 / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYSELECTSEATS = 50;

  /**
   * (51 - 1) / 50 = 1, so this is the first id of internalGetViewDataBinding1, its case 1.
   */
  private static final int LAYOUT_ACTIVITYSHOWRULES = 51;

  /**
   * (52 - 1) / 50 = 1, so getDataBinder passes local id 52 to internalGetViewDataBinding1, where
   * it is case 2.
   */
  private static final int LAYOUT_ACTIVITYTOURSWEBVIEW = 52;

  /**
   * (53 - 1) / 50 = 1, so getDataBinder passes local id 53 to internalGetViewDataBinding1, where
   * it is case 3.
   */
  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 53;

  /**
   * (54 - 1) / 50 = 1, so getDataBinder passes local id 54 to internalGetViewDataBinding1, where
   * it is case 4.
   */
  private static final int LAYOUT_EXCHANGEFLIGHTDETAILSLAYOUT = 54;

  /**
   * (55 - 1) / 50 = 1, so getDataBinder passes local id 55 to internalGetViewDataBinding1, where
   * it is case 5.
   */
  private static final int LAYOUT_FRAGMENTBONUSITEM = 55;

  /**
   * (56 - 1) / 50 = 1, so getDataBinder passes local id 56 to internalGetViewDataBinding1, where
   * it is case 6.
   */
  private static final int LAYOUT_FRAGMENTBONUSTRANSACTIONSHISTORY = 56;

  /**
   * (57 - 1) / 50 = 1, so getDataBinder passes local id 57 to internalGetViewDataBinding1, where
   * it is case 7.
   */
  private static final int LAYOUT_FRAGMENTCREATEREFUND = 57;

  /**
   * (58 - 1) / 50 = 1, so getDataBinder passes local id 58 to internalGetViewDataBinding1, where
   * it is case 8.
   */
  private static final int LAYOUT_FRAGMENTHOTELS = 58;

  /**
   * (59 - 1) / 50 = 1, so getDataBinder passes local id 59 to internalGetViewDataBinding1, where
   * it is case 9.
   */
  private static final int LAYOUT_FRAGMENTNEARESTDATESBOTTOMSHEET = 59;

  /**
   * (60 - 1) / 50 = 1, so getDataBinder passes local id 60 to internalGetViewDataBinding1, where
   * it is case 10.
   */
  private static final int LAYOUT_FRAGMENTORDERS = 60;

  /**
   * (61 - 1) / 50 = 1, so getDataBinder passes local id 61 to internalGetViewDataBinding1, where
   * it is case 11.
   */
  private static final int LAYOUT_FRAGMENTPAYMENT = 61;

  /**
   * (62 - 1) / 50 = 1, so getDataBinder passes local id 62 to internalGetViewDataBinding1, where
   * it is case 12.
   */
  private static final int LAYOUT_FRAGMENTPROMOCODEITEM = 62;

  /**
   * (63 - 1) / 50 = 1, so getDataBinder passes local id 63 to internalGetViewDataBinding1, where
   * it is case 13.
   */
  private static final int LAYOUT_FRAGMENTREFERRALBONUSITEM = 63;

  /**
   * (64 - 1) / 50 = 1, so getDataBinder passes local id 64 to internalGetViewDataBinding1, where
   * it is case 14.
   */
  private static final int LAYOUT_FRAGMENTREFERRALPLACEHOLDER = 64;

  /**
   * (65 - 1) / 50 = 1, so getDataBinder passes local id 65 to internalGetViewDataBinding1, where
   * it is case 15.
   */
  private static final int LAYOUT_FRAGMENTREFUNDAUTH = 65;

  /**
   * (66 - 1) / 50 = 1, so getDataBinder passes local id 66 to internalGetViewDataBinding1, where
   * it is case 16.
   */
  private static final int LAYOUT_FRAGMENTREFUNDCONFIRM = 66;

  /**
   * (67 - 1) / 50 = 1, so getDataBinder passes local id 67 to internalGetViewDataBinding1, where
   * it is case 17.
   */
  private static final int LAYOUT_FRAGMENTREFUNDNUMBER = 67;

  /**
   * (68 - 1) / 50 = 1, so getDataBinder passes local id 68 to internalGetViewDataBinding1, where
   * it is case 18.
   */
  private static final int LAYOUT_FRAGMENTREFUNDSUM = 68;

  /**
   * (69 - 1) / 50 = 1, so getDataBinder passes local id 69 to internalGetViewDataBinding1, where
   * it is case 19.
   */
  private static final int LAYOUT_FRAGMENTREPLENISHBALANCE = 69;

  /**
   * (70 - 1) / 50 = 1, so getDataBinder passes local id 70 to internalGetViewDataBinding1, where
   * it is case 20.
   */
  private static final int LAYOUT_FRAGMENTSUCCESSRAILREFUND = 70;

  /**
   * (71 - 1) / 50 = 1, so getDataBinder passes local id 71 to internalGetViewDataBinding1, where
   * it is case 21.
   */
  private static final int LAYOUT_FRAGMENTSUCCESSREFUND = 71;

  /**
   * (72 - 1) / 50 = 1, so getDataBinder passes local id 72 to internalGetViewDataBinding1, where
   * it is case 22.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 72;

  /**
   * (73 - 1) / 50 = 1, so getDataBinder passes local id 73 to internalGetViewDataBinding1, where
   * it is case 23.
   */
  private static final int LAYOUT_ITEMBOOKINGPRICE = 73;

  /**
   * (74 - 1) / 50 = 1, so getDataBinder passes local id 74 to internalGetViewDataBinding1, where
   * it is case 24.
   */
  private static final int LAYOUT_ITEMLUGGAGEPACKING = 74;

  /**
   * (75 - 1) / 50 = 1, so getDataBinder passes local id 75 to internalGetViewDataBinding1, where
   * it is case 25.
   */
  private static final int LAYOUT_ITEMPRODUCT = 75;

  /**
   * (76 - 1) / 50 = 1, so getDataBinder passes local id 76 to internalGetViewDataBinding1, where
   * it is case 26.
   */
  private static final int LAYOUT_ITEMSEATMAP = 76;

  /**
   * (77 - 1) / 50 = 1, so getDataBinder passes local id 77 to internalGetViewDataBinding1, where
   * it is case 27.
   */
  private static final int LAYOUT_LAYOUTACTIONBAR = 77;

  /**
   * (78 - 1) / 50 = 1, so getDataBinder passes local id 78 to internalGetViewDataBinding1, where
   * it is case 28.
   */
  private static final int LAYOUT_LAYOUTADDITIONALLUGGAGEFRAGMENT = 78;

  /**
   * (79 - 1) / 50 = 1, so getDataBinder passes local id 79 to internalGetViewDataBinding1, where
   * it is case 29.
   */
  private static final int LAYOUT_LAYOUTALERTVIEW = 79;

  /**
   * (80 - 1) / 50 = 1, so getDataBinder passes local id 80 to internalGetViewDataBinding1, where
   * it is case 30.
   */
  private static final int LAYOUT_LAYOUTALTYNIBOTTOMSHEET = 80;

  /**
   * (81 - 1) / 50 = 1, so getDataBinder passes local id 81 to internalGetViewDataBinding1, where
   * it is case 31.
   */
  private static final int LAYOUT_LAYOUTBANKINGCONTENT = 81;

  /**
   * (82 - 1) / 50 = 1, so getDataBinder passes local id 82 to internalGetViewDataBinding1, where
   * it is case 32.
   */
  private static final int LAYOUT_LAYOUTBONUSESBOTTOMSHEET = 82;

  /**
   * (83 - 1) / 50 = 1, so getDataBinder passes local id 83 to internalGetViewDataBinding1, where
   * it is case 33.
   */
  private static final int LAYOUT_LAYOUTBOOKINGPRODUCTDETAILSDIALOGFRAGMENT = 83;

  /**
   * (84 - 1) / 50 = 1, so getDataBinder passes local id 84 to internalGetViewDataBinding1, where
   * it is case 34.
   */
  private static final int LAYOUT_LAYOUTBULLETEDLISTITEM = 84;

  /**
   * (85 - 1) / 50 = 1, so getDataBinder passes local id 85 to internalGetViewDataBinding1, where
   * it is case 35.
   */
  private static final int LAYOUT_LAYOUTCABINETITEM = 85;

  /**
   * (86 - 1) / 50 = 1, so getDataBinder passes local id 86 to internalGetViewDataBinding1, where
   * it is case 36.
   */
  private static final int LAYOUT_LAYOUTCARDSBOTTOMSHEET = 86;

  /**
   * (87 - 1) / 50 = 1, so getDataBinder passes local id 87 to internalGetViewDataBinding1, where
   * it is case 37.
   */
  private static final int LAYOUT_LAYOUTCHECKABLEVIEW = 87;

  /**
   * (88 - 1) / 50 = 1, so getDataBinder passes local id 88 to internalGetViewDataBinding1, where
   * it is case 38.
   */
  private static final int LAYOUT_LAYOUTCHOOSEPLACESBOTTOMSHEET = 88;

  /**
   * (89 - 1) / 50 = 1, so getDataBinder passes local id 89 to internalGetViewDataBinding1, where
   * it is case 39.
   */
  private static final int LAYOUT_LAYOUTDRAWERHEADERPROFILE = 89;

  /**
   * (90 - 1) / 50 = 1, so getDataBinder passes local id 90 to internalGetViewDataBinding1, where
   * it is case 40.
   */
  private static final int LAYOUT_LAYOUTEMAILINPUT = 90;

  /**
   * (91 - 1) / 50 = 1, so getDataBinder passes local id 91 to internalGetViewDataBinding1, where
   * it is case 41.
   */
  private static final int LAYOUT_LAYOUTFAREFAMILYDIALOGFRAGMENT = 91;

  /**
   * (92 - 1) / 50 = 1, so getDataBinder passes local id 92 to internalGetViewDataBinding1, where
   * it is case 42.
   */
  private static final int LAYOUT_LAYOUTFEEDBACKDIALOGFRAGMENT = 92;

  /**
   * (93 - 1) / 50 = 1, so getDataBinder passes local id 93 to internalGetViewDataBinding1, where
   * it is case 43.
   */
  private static final int LAYOUT_LAYOUTFILTERDIALOGFRAGMENT = 93;

  /**
   * (94 - 1) / 50 = 1, so getDataBinder passes local id 94 to internalGetViewDataBinding1, where
   * it is case 44.
   */
  private static final int LAYOUT_LAYOUTINFOALERTDIALOGFRAGMENT = 94;

  /**
   * (95 - 1) / 50 = 1, so getDataBinder passes local id 95 to internalGetViewDataBinding1, where
   * it is case 45.
   */
  private static final int LAYOUT_LAYOUTINFODIALOGFRAGMENT = 95;

  /**
   * (96 - 1) / 50 = 1, so getDataBinder passes local id 96 to internalGetViewDataBinding1, where
   * it is case 46.
   */
  private static final int LAYOUT_LAYOUTINPUT = 96;

  /**
   * (97 - 1) / 50 = 1, so getDataBinder passes local id 97 to internalGetViewDataBinding1, where
   * it is case 47.
   */
  private static final int LAYOUT_LAYOUTINPUTCONTENT = 97;

  /**
   * (98 - 1) / 50 = 1, so getDataBinder passes local id 98 to internalGetViewDataBinding1, where
   * it is case 48.
   */
  private static final int LAYOUT_LAYOUTINPUTDIALOGFRAGMENT = 98;

  /**
   * (99 - 1) / 50 = 1, so getDataBinder passes local id 99 to internalGetViewDataBinding1, where
   * it is case 49.
   */
  private static final int LAYOUT_LAYOUTINPUTPAYMENTINFO = 99;

  /**
   * (100 - 1) / 50 = 1 with remainder 49, making this case 50, the last one in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTITEMADDCOMPANY = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first id of internalGetViewDataBinding2, its case 1.
   */
  private static final int LAYOUT_LAYOUTITEMADDITIONALLUGGAGE = 101;

  /**
   * (102 - 1) / 50 = 2, so getDataBinder passes local id 102 to internalGetViewDataBinding2, where
   * it is case 2.
   */
  private static final int LAYOUT_LAYOUTITEMAGREEMENT = 102;

  /**
   * (103 - 1) / 50 = 2, so getDataBinder passes local id 103 to internalGetViewDataBinding2, where
   * it is case 3.
   */
  private static final int LAYOUT_LAYOUTITEMAIRLINELOGO = 103;

  /**
   * (104 - 1) / 50 = 2, so getDataBinder passes local id 104 to internalGetViewDataBinding2, where
   * it is case 4.
   */
  private static final int LAYOUT_LAYOUTITEMAVIAMINIFILTERS = 104;

  /**
   * (105 - 1) / 50 = 2, so getDataBinder passes local id 105 to internalGetViewDataBinding2, where
   * it is case 5.
   */
  private static final int LAYOUT_LAYOUTITEMAVIANEARESTDATES = 105;

  /**
   * (106 - 1) / 50 = 2, so getDataBinder passes local id 106 to internalGetViewDataBinding2, where
   * it is case 6.
   */
  private static final int LAYOUT_LAYOUTITEMAVIARESULT = 106;

  /**
   * (107 - 1) / 50 = 2, so getDataBinder passes local id 107 to internalGetViewDataBinding2, where
   * it is case 7.
   */
  private static final int LAYOUT_LAYOUTITEMAVIASEARCHRESULTBANNER = 107;

  /**
   * (108 - 1) / 50 = 2, so getDataBinder passes local id 108 to internalGetViewDataBinding2, where
   * it is case 8.
   */
  private static final int LAYOUT_LAYOUTITEMBANKING = 108;

  /**
   * (109 - 1) / 50 = 2, so getDataBinder passes local id 109 to internalGetViewDataBinding2, where
   * it is case 9.
   */
  private static final int LAYOUT_LAYOUTITEMBESTPRICE = 109;

  /**
   * (110 - 1) / 50 = 2, so getDataBinder passes local id 110 to internalGetViewDataBinding2, where
   * it is case 10.
   */
  private static final int LAYOUT_LAYOUTITEMBONUS = 110;

  /**
   * (111 - 1) / 50 = 2, so getDataBinder passes local id 111 to internalGetViewDataBinding2, where
   * it is case 11.
   */
  private static final int LAYOUT_LAYOUTITEMBONUSACCOUNT = 111;

  /**
   * (112 - 1) / 50 = 2, so getDataBinder passes local id 112 to internalGetViewDataBinding2, where
   * it is case 12.
   */
  private static final int LAYOUT_LAYOUTITEMBONUSTRANSACTION = 112;

  /**
   * (113 - 1) / 50 = 2, so getDataBinder passes local id 113 to internalGetViewDataBinding2, where
   * it is case 13.
   */
  private static final int LAYOUT_LAYOUTITEMBOOKBUTTON = 113;

  /**
   * (114 - 1) / 50 = 2, so getDataBinder passes local id 114 to internalGetViewDataBinding2, where
   * it is case 14.
   */
  private static final int LAYOUT_LAYOUTITEMBOOKINGHEADER = 114;

  /**
   * (115 - 1) / 50 = 2, so getDataBinder passes local id 115 to internalGetViewDataBinding2, where
   * it is case 15.
   */
  private static final int LAYOUT_LAYOUTITEMBUTTON = 115;

  /**
   * (116 - 1) / 50 = 2, so getDataBinder passes local id 116 to internalGetViewDataBinding2, where
   * it is case 16.
   */
  private static final int LAYOUT_LAYOUTITEMCABINETPASSENGERS = 116;

  /**
   * (117 - 1) / 50 = 2, so getDataBinder passes local id 117 to internalGetViewDataBinding2, where
   * it is case 17.
   */
  private static final int LAYOUT_LAYOUTITEMCARD = 117;

  /**
   * (118 - 1) / 50 = 2, so getDataBinder passes local id 118 to internalGetViewDataBinding2, where
   * it is case 18.
   */
  private static final int LAYOUT_LAYOUTITEMCARDSECTION = 118;

  /**
   * (119 - 1) / 50 = 2, so getDataBinder passes local id 119 to internalGetViewDataBinding2, where
   * it is case 19.
   */
  private static final int LAYOUT_LAYOUTITEMCHECKBOX = 119;

  /**
   * (120 - 1) / 50 = 2, so getDataBinder passes local id 120 to internalGetViewDataBinding2, where
   * it is case 20.
   */
  private static final int LAYOUT_LAYOUTITEMCHOOSE = 120;

  /**
   * (121 - 1) / 50 = 2, so getDataBinder passes local id 121 to internalGetViewDataBinding2, where
   * it is case 21.
   */
  private static final int LAYOUT_LAYOUTITEMCITIZENSHIP = 121;

  /**
   * (122 - 1) / 50 = 2, so getDataBinder passes local id 122 to internalGetViewDataBinding2, where
   * it is case 22.
   */
  private static final int LAYOUT_LAYOUTITEMCOMPANY = 122;

  /**
   * (123 - 1) / 50 = 2, so getDataBinder passes local id 123 to internalGetViewDataBinding2, where
   * it is case 23.
   */
  private static final int LAYOUT_LAYOUTITEMCONDITIONS = 123;

  /**
   * (124 - 1) / 50 = 2, so getDataBinder passes local id 124 to internalGetViewDataBinding2, where
   * it is case 24.
   */
  private static final int LAYOUT_LAYOUTITEMCREDITPAYTRANSACTION = 124;

  /**
   * (125 - 1) / 50 = 2, so getDataBinder passes local id 125 to internalGetViewDataBinding2, where
   * it is case 25.
   */
  private static final int LAYOUT_LAYOUTITEMCREDITPAYTRANSACTIONHEADER = 125;

  /**
   * (126 - 1) / 50 = 2, so getDataBinder passes local id 126 to internalGetViewDataBinding2, where
   * it is case 26.
   */
  private static final int LAYOUT_LAYOUTITEMCUSTOMERCARD = 126;

  /**
   * (127 - 1) / 50 = 2, so getDataBinder passes local id 127 to internalGetViewDataBinding2, where
   * it is case 27.
   */
  private static final int LAYOUT_LAYOUTITEMDATEINPUT = 127;

  /**
   * (128 - 1) / 50 = 2, so getDataBinder passes local id 128 to internalGetViewDataBinding2, where
   * it is case 28.
   */
  private static final int LAYOUT_LAYOUTITEMDOCUMENT = 128;

  /**
   * (129 - 1) / 50 = 2, so getDataBinder passes local id 129 to internalGetViewDataBinding2, where
   * it is case 29.
   */
  private static final int LAYOUT_LAYOUTITEMDOWNLOADCONTRACT = 129;

  /**
   * (130 - 1) / 50 = 2, so getDataBinder passes local id 130 to internalGetViewDataBinding2, where
   * it is case 30.
   */
  private static final int LAYOUT_LAYOUTITEMEMAILSUBSCRIPTION = 130;

  /**
   * (131 - 1) / 50 = 2, so getDataBinder passes local id 131 to internalGetViewDataBinding2, where
   * it is case 31.
   */
  private static final int LAYOUT_LAYOUTITEMEMPTYPLACEHOLHER = 131;

  /**
   * (132 - 1) / 50 = 2, so getDataBinder passes local id 132 to internalGetViewDataBinding2, where
   * it is case 32.
   */
  private static final int LAYOUT_LAYOUTITEMEXTENDEDFILTERBUTTON = 132;

  /**
   * (133 - 1) / 50 = 2, so getDataBinder passes local id 133 to internalGetViewDataBinding2, where
   * it is case 33.
   */
  private static final int LAYOUT_LAYOUTITEMFAQ = 133;

  /**
   * (134 - 1) / 50 = 2, so getDataBinder passes local id 134 to internalGetViewDataBinding2, where
   * it is case 34.
   */
  private static final int LAYOUT_LAYOUTITEMFARE = 134;

  /**
   * (135 - 1) / 50 = 2, so getDataBinder passes local id 135 to internalGetViewDataBinding2, where
   * it is case 35.
   */
  private static final int LAYOUT_LAYOUTITEMFAREFAMILY = 135;

  /**
   * (136 - 1) / 50 = 2, so getDataBinder passes local id 136 to internalGetViewDataBinding2, where
   * it is case 36.
   */
  private static final int LAYOUT_LAYOUTITEMFAREFAMILYDESCRIPTION = 136;

  /**
   * (137 - 1) / 50 = 2, so getDataBinder passes local id 137 to internalGetViewDataBinding2, where
   * it is case 37.
   */
  private static final int LAYOUT_LAYOUTITEMFAREOFFER = 137;

  /**
   * (138 - 1) / 50 = 2, so getDataBinder passes local id 138 to internalGetViewDataBinding2, where
   * it is case 38.
   */
  private static final int LAYOUT_LAYOUTITEMFAREOFFERSECTION = 138;

  /**
   * (139 - 1) / 50 = 2, so getDataBinder passes local id 139 to internalGetViewDataBinding2, where
   * it is case 39.
   */
  private static final int LAYOUT_LAYOUTITEMFEEDBACKCHOICE = 139;

  /**
   * (140 - 1) / 50 = 2, so getDataBinder passes local id 140 to internalGetViewDataBinding2, where
   * it is case 40.
   */
  private static final int LAYOUT_LAYOUTITEMFILTERCHECKBOX = 140;

  /**
   * (141 - 1) / 50 = 2, so getDataBinder passes local id 141 to internalGetViewDataBinding2, where
   * it is case 41.
   */
  private static final int LAYOUT_LAYOUTITEMFILTERPRICERANGE = 141;

  /**
   * (142 - 1) / 50 = 2, so getDataBinder passes local id 142 to internalGetViewDataBinding2, where
   * it is case 42.
   */
  private static final int LAYOUT_LAYOUTITEMFILTERRADIOGROUP = 142;

  /**
   * (143 - 1) / 50 = 2, so getDataBinder passes local id 143 to internalGetViewDataBinding2, where
   * it is case 43.
   */
  private static final int LAYOUT_LAYOUTITEMFILTERRANGE = 143;

  /**
   * (144 - 1) / 50 = 2, so getDataBinder passes local id 144 to internalGetViewDataBinding2, where
   * it is case 44.
   */
  private static final int LAYOUT_LAYOUTITEMFILTERSECTION = 144;

  /**
   * (145 - 1) / 50 = 2, so getDataBinder passes local id 145 to internalGetViewDataBinding2, where
   * it is case 45.
   */
  private static final int LAYOUT_LAYOUTITEMFINALPRICE = 145;

  /**
   * (146 - 1) / 50 = 2, so getDataBinder passes local id 146 to internalGetViewDataBinding2, where
   * it is case 46.
   */
  private static final int LAYOUT_LAYOUTITEMGENDER = 146;

  /**
   * (147 - 1) / 50 = 2, so getDataBinder passes local id 147 to internalGetViewDataBinding2, where
   * it is case 47.
   */
  private static final int LAYOUT_LAYOUTITEMGROUPEDPRODUCT = 147;

  /**
   * (148 - 1) / 50 = 2, so getDataBinder passes local id 148 to internalGetViewDataBinding2, where
   * it is case 48.
   */
  private static final int LAYOUT_LAYOUTITEMHISTORYHEADER = 148;

  /**
   * (149 - 1) / 50 = 2, so getDataBinder passes local id 149 to internalGetViewDataBinding2, where
   * it is case 49.
   */
  private static final int LAYOUT_LAYOUTITEMINFOGENDER = 149;

  /**
   * (150 - 1) / 50 = 2, making this case 50, the last one in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTITEMINPUTPASSWORD = 150;

  /**
   * (151 - 1) / 50 = 3, so this is the first id of internalGetViewDataBinding3, its case 1.
   */
  private static final int LAYOUT_LAYOUTITEMINVOICECHOOSE = 151;

  /**
   * (152 - 1) / 50 = 3, so getDataBinder passes local id 152 to internalGetViewDataBinding3, where
   * it is case 2.
   */
  private static final int LAYOUT_LAYOUTITEMJOURNEYPRICE = 152;

  /**
   * (153 - 1) / 50 = 3, so getDataBinder passes local id 153 to internalGetViewDataBinding3, where
   * it is case 3.
   */
  private static final int LAYOUT_LAYOUTITEMKIWILUGGAGEPASSENGER = 153;

  /**
   * (154 - 1) / 50 = 3, so getDataBinder passes local id 154 to internalGetViewDataBinding3, where
   * it is case 4.
   */
  private static final int LAYOUT_LAYOUTITEMLABEL = 154;

  /**
   * (155 - 1) / 50 = 3, so getDataBinder passes local id 155 to internalGetViewDataBinding3, where
   * it is case 5.
   */
  private static final int LAYOUT_LAYOUTITEMLIST = 155;

  /**
   * (156 - 1) / 50 = 3, so getDataBinder passes local id 156 to internalGetViewDataBinding3, where
   * it is case 6.
   */
  private static final int LAYOUT_LAYOUTITEMLISTSECTION = 156;

  /**
   * (157 - 1) / 50 = 3, so getDataBinder passes local id 157 to internalGetViewDataBinding3, where
   * it is case 7.
   */
  private static final int LAYOUT_LAYOUTITEMLOANSWITCH = 157;

  /**
   * (158 - 1) / 50 = 3, so getDataBinder passes local id 158 to internalGetViewDataBinding3, where
   * it is case 8.
   */
  private static final int LAYOUT_LAYOUTITEMLOCATION = 158;

  /**
   * (159 - 1) / 50 = 3, so getDataBinder passes local id 159 to internalGetViewDataBinding3, where
   * it is case 9.
   */
  private static final int LAYOUT_LAYOUTITEMLOCATIONHEADER = 159;

  /**
   * (160 - 1) / 50 = 3, so getDataBinder passes local id 160 to internalGetViewDataBinding3, where
   * it is case 10.
   */
  private static final int LAYOUT_LAYOUTITEMLUGGAGEPACKING = 160;

  /**
   * (161 - 1) / 50 = 3, so getDataBinder passes local id 161 to internalGetViewDataBinding3, where
   * it is case 11.
   */
  private static final int LAYOUT_LAYOUTITEMMINIFILTER = 161;

  /**
   * (162 - 1) / 50 = 3, so getDataBinder passes local id 162 to internalGetViewDataBinding3, where
   * it is case 12.
   */
  private static final int LAYOUT_LAYOUTITEMMINIRULES = 162;

  /**
   * (163 - 1) / 50 = 3, so getDataBinder passes local id 163 to internalGetViewDataBinding3, where
   * it is case 13.
   */
  private static final int LAYOUT_LAYOUTITEMMINIRULESDESCRIPTION = 163;

  /**
   * (164 - 1) / 50 = 3, so getDataBinder passes local id 164 to internalGetViewDataBinding3, where
   * it is case 14.
   */
  private static final int LAYOUT_LAYOUTITEMNEARESTDATECELL = 164;

  /**
   * (165 - 1) / 50 = 3, so getDataBinder passes local id 165 to internalGetViewDataBinding3, where
   * it is case 15.
   */
  private static final int LAYOUT_LAYOUTITEMNEARESTDATEOWCELL = 165;

  /**
   * (166 - 1) / 50 = 3, so getDataBinder passes local id 166 to internalGetViewDataBinding3, where
   * it is case 16.
   */
  private static final int LAYOUT_LAYOUTITEMNEARESTDATESCOLUMNHEADER = 166;

  /**
   * (167 - 1) / 50 = 3, so getDataBinder passes local id 167 to internalGetViewDataBinding3, where
   * it is case 17.
   */
  private static final int LAYOUT_LAYOUTITEMNEARESTDATESROWHEADER = 167;

  /**
   * (168 - 1) / 50 = 3, so getDataBinder passes local id 168 to internalGetViewDataBinding3, where
   * it is case 18.
   */
  private static final int LAYOUT_LAYOUTITEMNOTE = 168;

  /**
   * (169 - 1) / 50 = 3, so getDataBinder passes local id 169 to internalGetViewDataBinding3, where
   * it is case 19.
   */
  private static final int LAYOUT_LAYOUTITEMOFFERFARERULE = 169;

  /**
   * (170 - 1) / 50 = 3, so getDataBinder passes local id 170 to internalGetViewDataBinding3, where
   * it is case 20.
   */
  private static final int LAYOUT_LAYOUTITEMOFFERFARERULES = 170;

  /**
   * (171 - 1) / 50 = 3, so getDataBinder passes local id 171 to internalGetViewDataBinding3, where
   * it is case 21.
   */
  private static final int LAYOUT_LAYOUTITEMORDER = 171;

  /**
   * (172 - 1) / 50 = 3, so getDataBinder passes local id 172 to internalGetViewDataBinding3, where
   * it is case 22.
   */
  private static final int LAYOUT_LAYOUTITEMORDERADDITIONALPRODUCT = 172;

  /**
   * (173 - 1) / 50 = 3, so getDataBinder passes local id 173 to internalGetViewDataBinding3, where
   * it is case 23.
   */
  private static final int LAYOUT_LAYOUTITEMORDERSEGMENT = 173;

  /**
   * (174 - 1) / 50 = 3, so getDataBinder passes local id 174 to internalGetViewDataBinding3, where
   * it is case 24.
   */
  private static final int LAYOUT_LAYOUTITEMPASSENGERBUTTON = 174;

  /**
   * (175 - 1) / 50 = 3, so getDataBinder passes local id 175 to internalGetViewDataBinding3, where
   * it is case 25.
   */
  private static final int LAYOUT_LAYOUTITEMPASSENGERSECTION = 175;

  /**
   * (176 - 1) / 50 = 3, so getDataBinder passes local id 176 to internalGetViewDataBinding3, where
   * it is case 26.
   */
  private static final int LAYOUT_LAYOUTITEMPAXANCILLARIES = 176;

  /**
   * (177 - 1) / 50 = 3, so getDataBinder passes local id 177 to internalGetViewDataBinding3, where
   * it is case 27.
   */
  private static final int LAYOUT_LAYOUTITEMPAYMENTDETAIL = 177;

  /**
   * (178 - 1) / 50 = 3, so getDataBinder passes local id 178 to internalGetViewDataBinding3, where
   * it is case 28.
   */
  private static final int LAYOUT_LAYOUTITEMPAYMENTHEADER = 178;

  /**
   * (179 - 1) / 50 = 3, so getDataBinder passes local id 179 to internalGetViewDataBinding3, where
   * it is case 29.
   */
  private static final int LAYOUT_LAYOUTITEMPERSONALACCOUNT = 179;

  /**
   * (180 - 1) / 50 = 3, so getDataBinder passes local id 180 to internalGetViewDataBinding3, where
   * it is case 30.
   */
  private static final int LAYOUT_LAYOUTITEMPHONEINPUT = 180;

  /**
   * (181 - 1) / 50 = 3, so getDataBinder passes local id 181 to internalGetViewDataBinding3, where
   * it is case 31.
   */
  private static final int LAYOUT_LAYOUTITEMPOPULARCITY = 181;

  /**
   * (182 - 1) / 50 = 3, so getDataBinder passes local id 182 to internalGetViewDataBinding3, where
   * it is case 32.
   */
  private static final int LAYOUT_LAYOUTITEMPRICE = 182;

  /**
   * (183 - 1) / 50 = 3, so getDataBinder passes local id 183 to internalGetViewDataBinding3, where
   * it is case 33.
   */
  private static final int LAYOUT_LAYOUTITEMPRODUCTANCILLARY = 183;

  /**
   * (184 - 1) / 50 = 3, so getDataBinder passes local id 184 to internalGetViewDataBinding3, where
   * it is case 34.
   */
  private static final int LAYOUT_LAYOUTITEMPRODUCTSEATS = 184;

  /**
   * (185 - 1) / 50 = 3, so getDataBinder passes local id 185 to internalGetViewDataBinding3, where
   * it is case 35.
   */
  private static final int LAYOUT_LAYOUTITEMPROFILESECTION = 185;

  /**
   * (186 - 1) / 50 = 3, so getDataBinder passes local id 186 to internalGetViewDataBinding3, where
   * it is case 36.
   */
  private static final int LAYOUT_LAYOUTITEMPROMOCODE = 186;

  /**
   * (187 - 1) / 50 = 3, so getDataBinder passes local id 187 to internalGetViewDataBinding3, where
   * it is case 37.
   */
  private static final int LAYOUT_LAYOUTITEMRADIOPROMOCODE = 187;

  /**
   * (188 - 1) / 50 = 3, so getDataBinder passes local id 188 to internalGetViewDataBinding3, where
   * it is case 38.
   */
  private static final int LAYOUT_LAYOUTITEMRAILBOOKINGHEADER = 188;

  /**
   * (189 - 1) / 50 = 3, so getDataBinder passes local id 189 to internalGetViewDataBinding3, where
   * it is case 39.
   */
  private static final int LAYOUT_LAYOUTITEMRAILCHOOSE = 189;

  /**
   * (190 - 1) / 50 = 3, so getDataBinder passes local id 190 to internalGetViewDataBinding3, where
   * it is case 40.
   */
  private static final int LAYOUT_LAYOUTITEMRAILDATEINPUT = 190;

  /**
   * (191 - 1) / 50 = 3, so getDataBinder passes local id 191 to internalGetViewDataBinding3, where
   * it is case 41.
   */
  private static final int LAYOUT_LAYOUTITEMRAILINPUT = 191;

  /**
   * (192 - 1) / 50 = 3, so getDataBinder passes local id 192 to internalGetViewDataBinding3, where
   * it is case 42.
   */
  private static final int LAYOUT_LAYOUTITEMRAILWAYSSEARCHRESULTS = 192;

  /**
   * (193 - 1) / 50 = 3, so getDataBinder passes local id 193 to internalGetViewDataBinding3, where
   * it is case 43.
   */
  private static final int LAYOUT_LAYOUTITEMRATING = 193;

  /**
   * (194 - 1) / 50 = 3, so getDataBinder passes local id 194 to internalGetViewDataBinding3, where
   * it is case 44.
   */
  private static final int LAYOUT_LAYOUTITEMREFERRALHISTORY = 194;

  /**
   * (195 - 1) / 50 = 3, so getDataBinder passes local id 195 to internalGetViewDataBinding3, where
   * it is case 45.
   */
  private static final int LAYOUT_LAYOUTITEMREFUNDPRICES = 195;

  /**
   * (196 - 1) / 50 = 3, so getDataBinder passes local id 196 to internalGetViewDataBinding3, where
   * it is case 46.
   */
  private static final int LAYOUT_LAYOUTITEMREFUNDTICKET = 196;

  /**
   * (197 - 1) / 50 = 3, so getDataBinder passes local id 197 to internalGetViewDataBinding3, where
   * it is case 47.
   */
  private static final int LAYOUT_LAYOUTITEMROUTE = 197;

  /**
   * (198 - 1) / 50 = 3, so getDataBinder passes local id 198 to internalGetViewDataBinding3, where
   * it is case 48.
   */
  private static final int LAYOUT_LAYOUTITEMRWTICKET = 198;

  /**
   * (199 - 1) / 50 = 3, so getDataBinder passes local id 199 to internalGetViewDataBinding3, where
   * it is case 49.
   */
  private static final int LAYOUT_LAYOUTITEMSAVEDCARD = 199;

  /**
   * (200 - 1) / 50 = 3, making this case 50, the last one in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTITEMSEGMENT = 200;

  /**
   * (201 - 1) / 50 = 4, so this is the first id of internalGetViewDataBinding4, its case 1.
   */
  private static final int LAYOUT_LAYOUTITEMSEGMENTANCILLARY = 201;

  /**
   * (202 - 1) / 50 = 4, so getDataBinder passes local id 202 to internalGetViewDataBinding4, where
   * it is case 2.
   */
  private static final int LAYOUT_LAYOUTITEMSEGMENTTAB = 202;

  /**
   * (203 - 1) / 50 = 4, so getDataBinder passes local id 203 to internalGetViewDataBinding4, where
   * it is case 3.
   */
  private static final int LAYOUT_LAYOUTITEMSELECTEDPLACE = 203;

  /**
   * (204 - 1) / 50 = 4, so getDataBinder passes local id 204 to internalGetViewDataBinding4, where
   * it is case 4.
   */
  private static final int LAYOUT_LAYOUTITEMSHOWBESTPRICE = 204;

  /**
   * (205 - 1) / 50 = 4, so getDataBinder passes local id 205 to internalGetViewDataBinding4, where
   * it is case 5.
   */
  private static final int LAYOUT_LAYOUTITEMSORTRADIOGROUP = 205;

  /**
   * (206 - 1) / 50 = 4, so getDataBinder passes local id 206 to internalGetViewDataBinding4, where
   * it is case 6.
   */
  private static final int LAYOUT_LAYOUTITEMSORTSECTION = 206;

  /**
   * (207 - 1) / 50 = 4, so getDataBinder passes local id 207 to internalGetViewDataBinding4, where
   * it is case 7.
   */
  private static final int LAYOUT_LAYOUTITEMSTEP = 207;

  /**
   * (208 - 1) / 50 = 4, so getDataBinder passes local id 208 to internalGetViewDataBinding4, where
   * it is case 8.
   */
  private static final int LAYOUT_LAYOUTITEMSWITCH = 208;

  /**
   * (209 - 1) / 50 = 4, so getDataBinder passes local id 209 to internalGetViewDataBinding4, where
   * it is case 9.
   */
  private static final int LAYOUT_LAYOUTITEMSWITCHPRODUCT = 209;

  /**
   * (210 - 1) / 50 = 4, so getDataBinder passes local id 210 to internalGetViewDataBinding4, where
   * it is case 10.
   */
  private static final int LAYOUT_LAYOUTITEMTARIFF = 210;

  /**
   * (211 - 1) / 50 = 4, so getDataBinder passes local id 211 to internalGetViewDataBinding4, where
   * it is case 11.
   */
  private static final int LAYOUT_LAYOUTITEMTRANSACTION = 211;

  /**
   * (212 - 1) / 50 = 4, so getDataBinder passes local id 212 to internalGetViewDataBinding4, where
   * it is case 12.
   */
  private static final int LAYOUT_LAYOUTITEMTRANSACTIONHISTORYTYPE = 212;

  /**
   * (213 - 1) / 50 = 4, so getDataBinder passes local id 213 to internalGetViewDataBinding4, where
   * it is case 13.
   */
  private static final int LAYOUT_LAYOUTITEMUSERINPUT = 213;

  /**
   * (214 - 1) / 50 = 4, so getDataBinder passes local id 214 to internalGetViewDataBinding4, where
   * it is case 14.
   */
  private static final int LAYOUT_LAYOUTITEMVISAAGREEMENT = 214;

  /**
   * (215 - 1) / 50 = 4, so getDataBinder passes local id 215 to internalGetViewDataBinding4, where
   * it is case 15.
   */
  private static final int LAYOUT_LAYOUTLOADINGDIALOGFRAGMENT = 215;

  /**
   * (216 - 1) / 50 = 4, so getDataBinder passes local id 216 to internalGetViewDataBinding4, where
   * it is case 16.
   */
  private static final int LAYOUT_LAYOUTLOANLOADING = 216;

  /**
   * (217 - 1) / 50 = 4, so getDataBinder passes local id 217 to internalGetViewDataBinding4, where
   * it is case 17.
   */
  private static final int LAYOUT_LAYOUTLOANSTATUSDIALOGFRAGMENT = 217;

  /**
   * (218 - 1) / 50 = 4, so getDataBinder passes local id 218 to internalGetViewDataBinding4, where
   * it is case 18.
   */
  private static final int LAYOUT_LAYOUTMULTISELECTBOTTOMSHEET = 218;

  /**
   * (219 - 1) / 50 = 4, so getDataBinder passes local id 219 to internalGetViewDataBinding4, where
   * it is case 19.
   */
  private static final int LAYOUT_LAYOUTORDERANCILLARIESDIALOGFRAGMENT = 219;

  /**
   * (220 - 1) / 50 = 4, so getDataBinder passes local id 220 to internalGetViewDataBinding4, where
   * it is case 20.
   */
  private static final int LAYOUT_LAYOUTORDERFLIGHT = 220;

  /**
   * (221 - 1) / 50 = 4, so getDataBinder passes local id 221 to internalGetViewDataBinding4, where
   * it is case 21.
   */
  private static final int LAYOUT_LAYOUTPAYMENTLOANBOTTOMSHEET = 221;

  /**
   * (222 - 1) / 50 = 4, so getDataBinder passes local id 222 to internalGetViewDataBinding4, where
   * it is case 22.
   */
  private static final int LAYOUT_LAYOUTPAYMENTLOANBOTTOMSHEETPLACEHOLDER = 222;

  /**
   * (223 - 1) / 50 = 4, so getDataBinder passes local id 223 to internalGetViewDataBinding4, where
   * it is case 23.
   */
  private static final int LAYOUT_LAYOUTPAYMENTWEBVIEWDIALOGFRAGMENT = 223;

  /**
   * (224 - 1) / 50 = 4, so getDataBinder passes local id 224 to internalGetViewDataBinding4, where
   * it is case 24.
   */
  private static final int LAYOUT_LAYOUTPRICEITEM = 224;

  /**
   * (225 - 1) / 50 = 4, so getDataBinder passes local id 225 to internalGetViewDataBinding4, where
   * it is case 25.
   */
  private static final int LAYOUT_LAYOUTPRICESUBSCRIPTIONDIALOGFRAGMENT = 225;

  /**
   * (226 - 1) / 50 = 4, so getDataBinder passes local id 226 to internalGetViewDataBinding4, where
   * it is case 26.
   */
  private static final int LAYOUT_LAYOUTPRODUCTDETAIL = 226;

  /**
   * (227 - 1) / 50 = 4, so getDataBinder passes local id 227 to internalGetViewDataBinding4, where
   * it is case 27.
   */
  private static final int LAYOUT_LAYOUTPROMOCODESBOTTOMSHEET = 227;

  /**
   * (228 - 1) / 50 = 4, so getDataBinder passes local id 228 to internalGetViewDataBinding4, where
   * it is case 28.
   */
  private static final int LAYOUT_LAYOUTQIWIBOTTOMSHEET = 228;

  /**
   * (229 - 1) / 50 = 4, so getDataBinder passes local id 229 to internalGetViewDataBinding4, where
   * it is case 29.
   */
  private static final int LAYOUT_LAYOUTQUANTITYWIDGET = 229;

  /**
   * (230 - 1) / 50 = 4, so getDataBinder passes local id 230 to internalGetViewDataBinding4, where
   * it is case 30.
   */
  private static final int LAYOUT_LAYOUTRAILLOADING = 230;

  /**
   * (231 - 1) / 50 = 4, so getDataBinder passes local id 231 to internalGetViewDataBinding4, where
   * it is case 31.
   */
  private static final int LAYOUT_LAYOUTRAILWAYSNEARESTDATESITEM = 231;

  /**
   * (232 - 1) / 50 = 4, so getDataBinder passes local id 232 to internalGetViewDataBinding4, where
   * it is case 32.
   */
  private static final int LAYOUT_LAYOUTRAILWAYSNEWNEARESTDATESITEM = 232;

  /**
   * (233 - 1) / 50 = 4, so getDataBinder passes local id 233 to internalGetViewDataBinding4, where
   * it is case 33.
   */
  private static final int LAYOUT_LAYOUTRATINGDIALOGFRAGMENT = 233;

  /**
   * (234 - 1) / 50 = 4, so getDataBinder passes local id 234 to internalGetViewDataBinding4, where
   * it is case 34.
   */
  private static final int LAYOUT_LAYOUTSECTIONEDLISTBOTTOMSHEET = 234;

  /**
   * (235 - 1) / 50 = 4, so getDataBinder passes local id 235 to internalGetViewDataBinding4, where
   * it is case 35.
   */
  private static final int LAYOUT_LAYOUTSEGMENTSEATS = 235;

  /**
   * (236 - 1) / 50 = 4, so getDataBinder passes local id 236 to internalGetViewDataBinding4, where
   * it is case 36.
   */
  private static final int LAYOUT_LAYOUTSELECTBOTTOMSHEET = 236;

  /**
   * (237 - 1) / 50 = 4, so getDataBinder passes local id 237 to internalGetViewDataBinding4, where
   * it is case 37.
   */
  private static final int LAYOUT_LAYOUTSIMPLEBOTTOMSHEET = 237;

  /**
   * (238 - 1) / 50 = 4, so getDataBinder passes local id 238 to internalGetViewDataBinding4, where
   * it is case 38.
   */
  private static final int LAYOUT_LAYOUTSIMPLECONTENT = 238;

  /**
   * (239 - 1) / 50 = 4, so getDataBinder passes local id 239 to internalGetViewDataBinding4, where
   * it is case 39.
   */
  private static final int LAYOUT_LAYOUTSIMPLEDIALOGFRAGMENT = 239;

  /**
   * (240 - 1) / 50 = 4, so getDataBinder passes local id 240 to internalGetViewDataBinding4, where
   * it is case 40.
   */
  private static final int LAYOUT_LAYOUTSIMPLEPAYMENTINFOITEM = 240;

  /**
   * (241 - 1) / 50 = 4, so getDataBinder passes local id 241 to internalGetViewDataBinding4, where
   * it is case 41.
   */
  private static final int LAYOUT_LAYOUTSMSBLOCK = 241;

  /**
   * (242 - 1) / 50 = 4, so getDataBinder passes local id 242 to internalGetViewDataBinding4, where
   * it is case 42.
   */
  private static final int LAYOUT_LAYOUTSTOPLOCATION = 242;

  /**
   * (243 - 1) / 50 = 4, so getDataBinder passes local id 243 to internalGetViewDataBinding4, where
   * it is case 43.
   */
  private static final int LAYOUT_LAYOUTSWITCH = 243;

  /**
   * (244 - 1) / 50 = 4, so getDataBinder passes local id 244 to internalGetViewDataBinding4, where
   * it is case 44.
   */
  private static final int LAYOUT_LAYOUTSWITCHLARGE = 244;

  /**
   * (245 - 1) / 50 = 4, so getDataBinder passes local id 245 to internalGetViewDataBinding4, where
   * it is case 45.
   */
  private static final int LAYOUT_LAYOUTTARIFRULESDIALOGFRAGMENT = 245;

  /**
   * (246 - 1) / 50 = 4, so getDataBinder passes local id 246 to internalGetViewDataBinding4, where
   * it is case 46.
   */
  private static final int LAYOUT_LAYOUTTRANSACTIONFILTERDIALOGFRAGMENT = 246;

  /**
   * (247 - 1) / 50 = 4, so getDataBinder passes local id 247 to internalGetViewDataBinding4, where
   * it is case 47.
   */
  private static final int LAYOUT_LAYOUTUSERDATEINPUT = 247;

  /**
   * (248 - 1) / 50 = 4, so getDataBinder passes local id 248 to internalGetViewDataBinding4, where
   * it is case 48.
   */
  private static final int LAYOUT_LAYOUTUSERINFOINPUT = 248;

  /**
   * (249 - 1) / 50 = 4, so getDataBinder passes local id 249 to internalGetViewDataBinding4, where
   * it is case 49.
   */
  private static final int LAYOUT_LAYOUTUSERINPUTCHOOSE = 249;

  /**
   * (250 - 1) / 50 = 4, making this case 50, the last one in internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LAYOUTUSERPHONEINPUT = 250;

  /**
   * (251 - 1) / 50 = 5, so this is the first id of internalGetViewDataBinding5, its case 1 of only
   * 10.
   */
  private static final int LAYOUT_LAYOUTWAGONDETAILS = 251;

  /**
   * (252 - 1) / 50 = 5, so getDataBinder passes local id 252 to internalGetViewDataBinding5, where
   * it is case 2 of 10.
   */
  private static final int LAYOUT_PAYMENTVIEWCARD = 252;

  /**
   * (253 - 1) / 50 = 5, so getDataBinder passes local id 253 to internalGetViewDataBinding5, where
   * it is case 3 of 10.
   */
  private static final int LAYOUT_VIEWAIRLINECARD = 253;

  /**
   * (254 - 1) / 50 = 5, so getDataBinder passes local id 254 to internalGetViewDataBinding5, where
   * it is case 4 of 10.
   */
  private static final int LAYOUT_VIEWBONUSINFO = 254;

  /**
   * (255 - 1) / 50 = 5, so getDataBinder passes local id 255 to internalGetViewDataBinding5, where
   * it is case 5 of 10.
   */
  private static final int LAYOUT_VIEWBOOKINGMONOLITHPASSENGER = 255;

  /**
   * (256 - 1) / 50 = 5, so getDataBinder passes local id 256 to internalGetViewDataBinding5, where
   * it is case 6 of 10.
   */
  private static final int LAYOUT_VIEWBOOKINGPASSENGER = 256;

  /**
   * (257 - 1) / 50 = 5, so getDataBinder passes local id 257 to internalGetViewDataBinding5, where
   * it is case 7 of 10.
   */
  private static final int LAYOUT_VIEWFLIGHTTRANSFER = 257;

  /**
   * (258 - 1) / 50 = 5, so getDataBinder passes local id 258 to internalGetViewDataBinding5, where
   * it is case 8 of 10.
   */
  private static final int LAYOUT_VIEWSTATEFUL = 258;

  /**
   * (259 - 1) / 50 = 5, so getDataBinder passes local id 259 to internalGetViewDataBinding5, where
   * it is case 9 of 10.
   */
  private static final int LAYOUT_VIEWSWITCHSMALL = 259;

  /**
   * (260 - 1) / 50 = 5, and 260 is the highest local id, case 10 of internalGetViewDataBinding5;
   * ids up to 300 would still reach case 5 of the getDataBinder switch, but each would need its
   * own case in this helper.
   */
  private static final int LAYOUT_VIEWVISAINFO = 260;

  /**
   * Maps R.layout resource ids to the local ids above. SparseIntArray keeps its int keys in a
   * sorted array and finds them by binary search, with no boxing. The initial capacity of 260
   * equals the number of puts in the static block, so filling the array needs no regrowth.
   * getDataBinder reads 0 from it for any resource id that was never put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(260);

  static {
    // Runs once during class initialization, before getDataBinder can read the table. Each put
    // pairs a resource id from com.valnevik.R with its local id. A layout missing from these
    // puts returns null from getDataBinder even when its case exists in a helper. Putting the same
    // resource id twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancillaries, LAYOUT_ACTIVITYANCILLARIES);
    // Puts follow local id order, but SparseIntArray inserts each key at its sorted position, so
    // lookups do not depend on the order written here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_booking, LAYOUT_ACTIVITYAVIABOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_booking_contacts, LAYOUT_ACTIVITYAVIABOOKINGCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_booking_products, LAYOUT_ACTIVITYAVIABOOKINGPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_filter, LAYOUT_ACTIVITYAVIAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_payment, LAYOUT_ACTIVITYAVIAPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_search, LAYOUT_ACTIVITYAVIASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_search_results, LAYOUT_ACTIVITYAVIASEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avia_sort, LAYOUT_ACTIVITYAVIASORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_drawer, LAYOUT_ACTIVITYBASEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_best_prices, LAYOUT_ACTIVITYBESTPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_best_prices_search, LAYOUT_ACTIVITYBESTPRICESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus_account, LAYOUT_ACTIVITYBONUSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus_account_transaction, LAYOUT_ACTIVITYBONUSACCOUNTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonuses, LAYOUT_ACTIVITYBONUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_payment_detail, LAYOUT_ACTIVITYCARDPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_citizenship, LAYOUT_ACTIVITYCHOOSECITIZENSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corporate_finances, LAYOUT_ACTIVITYCORPORATEFINANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_refund, LAYOUT_ACTIVITYCREATEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_pay_transactions, LAYOUT_ACTIVITYCREDITPAYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_scanner, LAYOUT_ACTIVITYDOCUMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fare_families, LAYOUT_ACTIVITYFAREFAMILIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fare_offer_search_results, LAYOUT_ACTIVITYFAREOFFERSEARCHRESULTS);
    // R.layout.activity_home maps to 26, and getDataBinder then computes (26 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 checks this layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_companies, LAYOUT_ACTIVITYMYCOMPANIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearest_dates, LAYOUT_ACTIVITYNEARESTDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_avia_filter, LAYOUT_ACTIVITYNEWAVIAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_railways_search_result, LAYOUT_ACTIVITYNEWRAILWAYSSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_old_orders, LAYOUT_ACTIVITYOLDORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_payment, LAYOUT_ACTIVITYORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_railways_tickets, LAYOUT_ACTIVITYORDERRAILWAYSTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passengers, LAYOUT_ACTIVITYPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_detail, LAYOUT_ACTIVITYPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_result, LAYOUT_ACTIVITYPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_account, LAYOUT_ACTIVITYPERSONALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rail_calendar, LAYOUT_ACTIVITYRAILCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_railways_booking_payment, LAYOUT_ACTIVITYRAILWAYSBOOKINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_railways_search_results, LAYOUT_ACTIVITYRAILWAYSSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_details, LAYOUT_ACTIVITYREFERRALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_history, LAYOUT_ACTIVITYREFERRALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_onboarding, LAYOUT_ACTIVITYREFERRALONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_order, LAYOUT_ACTIVITYREFUNDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replenish_balance, LAYOUT_ACTIVITYREPLENISHBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_railways, LAYOUT_ACTIVITYSEARCHRAILWAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
    // Local id 50: the last resource id whose binding comes from internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_seats, LAYOUT_ACTIVITYSELECTSEATS);
    // Local id 51: the first resource id whose binding comes from internalGetViewDataBinding1,
    // since (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_rules, LAYOUT_ACTIVITYSHOWRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tours_webview, LAYOUT_ACTIVITYTOURSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_flight_details_layout, LAYOUT_EXCHANGEFLIGHTDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonus_item, LAYOUT_FRAGMENTBONUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bonus_transactions_history, LAYOUT_FRAGMENTBONUSTRANSACTIONSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_refund, LAYOUT_FRAGMENTCREATEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotels, LAYOUT_FRAGMENTHOTELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearest_dates_bottom_sheet, LAYOUT_FRAGMENTNEARESTDATESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promocode_item, LAYOUT_FRAGMENTPROMOCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_bonus_item, LAYOUT_FRAGMENTREFERRALBONUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referral_placeholder, LAYOUT_FRAGMENTREFERRALPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_auth, LAYOUT_FRAGMENTREFUNDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_confirm, LAYOUT_FRAGMENTREFUNDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_number, LAYOUT_FRAGMENTREFUNDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_sum, LAYOUT_FRAGMENTREFUNDSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replenish_balance, LAYOUT_FRAGMENTREPLENISHBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_rail_refund, LAYOUT_FRAGMENTSUCCESSRAILREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_refund, LAYOUT_FRAGMENTSUCCESSREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_price, LAYOUT_ITEMBOOKINGPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_luggage_packing, LAYOUT_ITEMLUGGAGEPACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seat_map, LAYOUT_ITEMSEATMAP);
    // R.layout.layout_action_bar maps to 77, which getDataBinder turns into helper index (77 - 1)
    // / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_bar, LAYOUT_LAYOUTACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_additional_luggage_fragment, LAYOUT_LAYOUTADDITIONALLUGGAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_view, LAYOUT_LAYOUTALERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_altyn_i_bottom_sheet, LAYOUT_LAYOUTALTYNIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banking_content, LAYOUT_LAYOUTBANKINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bonuses_bottom_sheet, LAYOUT_LAYOUTBONUSESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_booking_product_details_dialog_fragment, LAYOUT_LAYOUTBOOKINGPRODUCTDETAILSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bulleted_list_item, LAYOUT_LAYOUTBULLETEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cabinet_item, LAYOUT_LAYOUTCABINETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cards_bottom_sheet, LAYOUT_LAYOUTCARDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkable_view, LAYOUT_LAYOUTCHECKABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_places_bottom_sheet, LAYOUT_LAYOUTCHOOSEPLACESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer_header_profile, LAYOUT_LAYOUTDRAWERHEADERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_email_input, LAYOUT_LAYOUTEMAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fare_family_dialog_fragment, LAYOUT_LAYOUTFAREFAMILYDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_dialog_fragment, LAYOUT_LAYOUTFEEDBACKDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_dialog_fragment, LAYOUT_LAYOUTFILTERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_alert_dialog_fragment, LAYOUT_LAYOUTINFOALERTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_dialog_fragment, LAYOUT_LAYOUTINFODIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input, LAYOUT_LAYOUTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_content, LAYOUT_LAYOUTINPUTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_dialog_fragment, LAYOUT_LAYOUTINPUTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_payment_info, LAYOUT_LAYOUTINPUTPAYMENTINFO);
    // Local id 100: the last entry routed to internalGetViewDataBinding1, since 99 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_add_company, LAYOUT_LAYOUTITEMADDCOMPANY);
    // Local id 101: the first entry routed to internalGetViewDataBinding2, since 100 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_additional_luggage, LAYOUT_LAYOUTITEMADDITIONALLUGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_agreement, LAYOUT_LAYOUTITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_airline_logo, LAYOUT_LAYOUTITEMAIRLINELOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_avia_mini_filters, LAYOUT_LAYOUTITEMAVIAMINIFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_avia_nearest_dates, LAYOUT_LAYOUTITEMAVIANEARESTDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_avia_result, LAYOUT_LAYOUTITEMAVIARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_avia_search_result_banner, LAYOUT_LAYOUTITEMAVIASEARCHRESULTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_banking, LAYOUT_LAYOUTITEMBANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_best_price, LAYOUT_LAYOUTITEMBESTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bonus, LAYOUT_LAYOUTITEMBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bonus_account, LAYOUT_LAYOUTITEMBONUSACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_bonus_transaction, LAYOUT_LAYOUTITEMBONUSTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_book_button, LAYOUT_LAYOUTITEMBOOKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_booking_header, LAYOUT_LAYOUTITEMBOOKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_button, LAYOUT_LAYOUTITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_cabinet_passengers, LAYOUT_LAYOUTITEMCABINETPASSENGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_card, LAYOUT_LAYOUTITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_card_section, LAYOUT_LAYOUTITEMCARDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_checkbox, LAYOUT_LAYOUTITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_choose, LAYOUT_LAYOUTITEMCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_citizenship, LAYOUT_LAYOUTITEMCITIZENSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_company, LAYOUT_LAYOUTITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_conditions, LAYOUT_LAYOUTITEMCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_credit_pay_transaction, LAYOUT_LAYOUTITEMCREDITPAYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_credit_pay_transaction_header, LAYOUT_LAYOUTITEMCREDITPAYTRANSACTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_customer_card, LAYOUT_LAYOUTITEMCUSTOMERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_date_input, LAYOUT_LAYOUTITEMDATEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_document, LAYOUT_LAYOUTITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_download_contract, LAYOUT_LAYOUTITEMDOWNLOADCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_email_subscription, LAYOUT_LAYOUTITEMEMAILSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_empty_placeholher, LAYOUT_LAYOUTITEMEMPTYPLACEHOLHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_extended_filter_button, LAYOUT_LAYOUTITEMEXTENDEDFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_faq, LAYOUT_LAYOUTITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_fare, LAYOUT_LAYOUTITEMFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_fare_family, LAYOUT_LAYOUTITEMFAREFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_fare_family_description, LAYOUT_LAYOUTITEMFAREFAMILYDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_fare_offer, LAYOUT_LAYOUTITEMFAREOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_fare_offer_section, LAYOUT_LAYOUTITEMFAREOFFERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_feedback_choice, LAYOUT_LAYOUTITEMFEEDBACKCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_checkbox, LAYOUT_LAYOUTITEMFILTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_price_range, LAYOUT_LAYOUTITEMFILTERPRICERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_radiogroup, LAYOUT_LAYOUTITEMFILTERRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_range, LAYOUT_LAYOUTITEMFILTERRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_filter_section, LAYOUT_LAYOUTITEMFILTERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_final_price, LAYOUT_LAYOUTITEMFINALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_gender, LAYOUT_LAYOUTITEMGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_grouped_product, LAYOUT_LAYOUTITEMGROUPEDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_history_header, LAYOUT_LAYOUTITEMHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_info_gender, LAYOUT_LAYOUTITEMINFOGENDER);
    // Local id 150: the last entry routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_input_password, LAYOUT_LAYOUTITEMINPUTPASSWORD);
    // Local id 151: the first entry routed to internalGetViewDataBinding3, since 150 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_invoice_choose, LAYOUT_LAYOUTITEMINVOICECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_journey_price, LAYOUT_LAYOUTITEMJOURNEYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_kiwi_luggage_passenger, LAYOUT_LAYOUTITEMKIWILUGGAGEPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_label, LAYOUT_LAYOUTITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_list, LAYOUT_LAYOUTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_list_section, LAYOUT_LAYOUTITEMLISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_loan_switch, LAYOUT_LAYOUTITEMLOANSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_location, LAYOUT_LAYOUTITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_location_header, LAYOUT_LAYOUTITEMLOCATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_luggage_packing, LAYOUT_LAYOUTITEMLUGGAGEPACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mini_filter, LAYOUT_LAYOUTITEMMINIFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mini_rules, LAYOUT_LAYOUTITEMMINIRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_mini_rules_description, LAYOUT_LAYOUTITEMMINIRULESDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_nearest_date_cell, LAYOUT_LAYOUTITEMNEARESTDATECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_nearest_date_ow_cell, LAYOUT_LAYOUTITEMNEARESTDATEOWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_nearest_dates_column_header, LAYOUT_LAYOUTITEMNEARESTDATESCOLUMNHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_nearest_dates_row_header, LAYOUT_LAYOUTITEMNEARESTDATESROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_note, LAYOUT_LAYOUTITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_offer_fare_rule, LAYOUT_LAYOUTITEMOFFERFARERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_offer_fare_rules, LAYOUT_LAYOUTITEMOFFERFARERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_order, LAYOUT_LAYOUTITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_order_additional_product, LAYOUT_LAYOUTITEMORDERADDITIONALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_order_segment, LAYOUT_LAYOUTITEMORDERSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_passenger_button, LAYOUT_LAYOUTITEMPASSENGERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_passenger_section, LAYOUT_LAYOUTITEMPASSENGERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_pax_ancillaries, LAYOUT_LAYOUTITEMPAXANCILLARIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_payment_detail, LAYOUT_LAYOUTITEMPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_payment_header, LAYOUT_LAYOUTITEMPAYMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_personal_account, LAYOUT_LAYOUTITEMPERSONALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_phone_input, LAYOUT_LAYOUTITEMPHONEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_popular_city, LAYOUT_LAYOUTITEMPOPULARCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_price, LAYOUT_LAYOUTITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_ancillary, LAYOUT_LAYOUTITEMPRODUCTANCILLARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_product_seats, LAYOUT_LAYOUTITEMPRODUCTSEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_profile_section, LAYOUT_LAYOUTITEMPROFILESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_promocode, LAYOUT_LAYOUTITEMPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_radio_promocode, LAYOUT_LAYOUTITEMRADIOPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rail_booking_header, LAYOUT_LAYOUTITEMRAILBOOKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rail_choose, LAYOUT_LAYOUTITEMRAILCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rail_date_input, LAYOUT_LAYOUTITEMRAILDATEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rail_input, LAYOUT_LAYOUTITEMRAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_railways_search_results, LAYOUT_LAYOUTITEMRAILWAYSSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rating, LAYOUT_LAYOUTITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_referral_history, LAYOUT_LAYOUTITEMREFERRALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_refund_prices, LAYOUT_LAYOUTITEMREFUNDPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_refund_ticket, LAYOUT_LAYOUTITEMREFUNDTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_route, LAYOUT_LAYOUTITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rw_ticket, LAYOUT_LAYOUTITEMRWTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_saved_card, LAYOUT_LAYOUTITEMSAVEDCARD);
    // Local id 200: the last entry routed to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_segment, LAYOUT_LAYOUTITEMSEGMENT);
    // Local id 201: the first entry routed to internalGetViewDataBinding4, since 200 / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_segment_ancillary, LAYOUT_LAYOUTITEMSEGMENTANCILLARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_segment_tab, LAYOUT_LAYOUTITEMSEGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_selected_place, LAYOUT_LAYOUTITEMSELECTEDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_show_best_price, LAYOUT_LAYOUTITEMSHOWBESTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sort_radiogroup, LAYOUT_LAYOUTITEMSORTRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sort_section, LAYOUT_LAYOUTITEMSORTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_step, LAYOUT_LAYOUTITEMSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_switch, LAYOUT_LAYOUTITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_switch_product, LAYOUT_LAYOUTITEMSWITCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_tariff, LAYOUT_LAYOUTITEMTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_transaction, LAYOUT_LAYOUTITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_transaction_history_type, LAYOUT_LAYOUTITEMTRANSACTIONHISTORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_user_input, LAYOUT_LAYOUTITEMUSERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_visa_agreement, LAYOUT_LAYOUTITEMVISAAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog_fragment, LAYOUT_LAYOUTLOADINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loan_loading, LAYOUT_LAYOUTLOANLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loan_status_dialog_fragment, LAYOUT_LAYOUTLOANSTATUSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_select_bottom_sheet, LAYOUT_LAYOUTMULTISELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_ancillaries_dialog_fragment, LAYOUT_LAYOUTORDERANCILLARIESDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_flight, LAYOUT_LAYOUTORDERFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_loan_bottom_sheet, LAYOUT_LAYOUTPAYMENTLOANBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_loan_bottom_sheet_placeholder, LAYOUT_LAYOUTPAYMENTLOANBOTTOMSHEETPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_webview_dialog_fragment, LAYOUT_LAYOUTPAYMENTWEBVIEWDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_item, LAYOUT_LAYOUTPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_subscription_dialog_fragment, LAYOUT_LAYOUTPRICESUBSCRIPTIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_detail, LAYOUT_LAYOUTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promocodes_bottom_sheet, LAYOUT_LAYOUTPROMOCODESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_qiwi_bottom_sheet, LAYOUT_LAYOUTQIWIBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quantity_widget, LAYOUT_LAYOUTQUANTITYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rail_loading, LAYOUT_LAYOUTRAILLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_railways_nearest_dates_item, LAYOUT_LAYOUTRAILWAYSNEARESTDATESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_railways_new_nearest_dates_item, LAYOUT_LAYOUTRAILWAYSNEWNEARESTDATESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_dialog_fragment, LAYOUT_LAYOUTRATINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sectioned_list_bottom_sheet, LAYOUT_LAYOUTSECTIONEDLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_segment_seats, LAYOUT_LAYOUTSEGMENTSEATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_bottom_sheet, LAYOUT_LAYOUTSELECTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_bottom_sheet, LAYOUT_LAYOUTSIMPLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_content, LAYOUT_LAYOUTSIMPLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_dialog_fragment, LAYOUT_LAYOUTSIMPLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_payment_info_item, LAYOUT_LAYOUTSIMPLEPAYMENTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sms_block, LAYOUT_LAYOUTSMSBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stop_location, LAYOUT_LAYOUTSTOPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switch, LAYOUT_LAYOUTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switch_large, LAYOUT_LAYOUTSWITCHLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tarif_rules_dialog_fragment, LAYOUT_LAYOUTTARIFRULESDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaction_filter_dialog_fragment, LAYOUT_LAYOUTTRANSACTIONFILTERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_date_input, LAYOUT_LAYOUTUSERDATEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_info_input, LAYOUT_LAYOUTUSERINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_input_choose, LAYOUT_LAYOUTUSERINPUTCHOOSE);
    // Local id 250: the last entry routed to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_phone_input, LAYOUT_LAYOUTUSERPHONEINPUT);
    // Local id 251: the first entry routed to internalGetViewDataBinding5, the helper with only
    // ten cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wagon_details, LAYOUT_LAYOUTWAGONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_view_card, LAYOUT_PAYMENTVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_airline_card, LAYOUT_VIEWAIRLINECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bonus_info, LAYOUT_VIEWBONUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_booking_monolith_passenger, LAYOUT_VIEWBOOKINGMONOLITHPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_booking_passenger, LAYOUT_VIEWBOOKINGPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flight_transfer, LAYOUT_VIEWFLIGHTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stateful, LAYOUT_VIEWSTATEFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_switch_small, LAYOUT_VIEWSWITCHSMALL);
    // Local id 260 is the 260th put, which fills the capacity given when the array was created.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_visa_info, LAYOUT_VIEWVISAINFO);
  }

  /**
   * Returns the other mappers this one depends on. The data binding library registers the returned
   * mappers next to this one, so a layout id or variable id this class answers with null or 0 can
   * be answered by them instead. The list holds exactly two entries: the library's base adapters
   * mapper, then the mapper from the extension kit package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below. A new list is built on each call, so a caller that
    // changes the returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call also creates new mapper instances for both entries rather than reusing shared
    // ones.
    result.add(new com.galnemex.extensionkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * class's layouts. The resource id becomes a local id through INTERNAL_LAYOUT_ID_LOOKUP, the
   * root must carry a tag, and the helper chosen from the local id compares that tag and
   * constructs the binding. Worked case: R.layout.layout_action_bar maps to 77, and (77 - 1) / 50
   * = 1, so internalGetViewDataBinding1 builds LayoutActionBarBindingImpl if the tag is
   * "layout/layout_action_bar_0" and throws otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why 0 marks a layout
    // that does not belong to this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value is a local id from 1 to 260. An unmapped resource id skips straight to
    // the null at the end, which tells the caller this mapper has no binding for that id.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed to the helper, which compares it against the one tag
      // string its case expects.
      final Object tag = view.getTag();
      // A root view without a tag fails here, before dispatch, with RuntimeException. This differs
      // from the IllegalArgumentException the helpers throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the cases are split into groups of 50 layouts per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Six indices cover ids 1 to 300 in blocks of 50. With 260 ids only 0 to 5 occur, and an
      // index of 6 or more would match no case and end in the null below, so a local id above 300
      // needs a new helper and a new case here.
      switch(methodIndex) {
        // Ids 1 to 50: for id 1, 0 / 50 = 0, and for id 50, 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100; id 100 gives 99 / 50 = 1, not 2, because of the minus one.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150; for example, id 120 gives 119 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200; for example, id 175 gives 174 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250; for example, id 230 gives 229 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Ids 251 to 260, the last block, which is only partly filled.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is unmapped, or when the index matches none of the six cases. A
    // null from a helper is returned directly by its case instead, and a null or wrong tag throws
    // rather than arriving here.
    return null;
  }

  /**
   * Covers local ids 1 to 50, from activity_ancillaries to activity_select_seats. Every case has
   * the same shape: the tag must equal the single string its layout accepts, and then that
   * layout's binding class is constructed over the given view with the given component. Any other
   * tag throws IllegalArgumentException instead of returning null, so a view from another layout
   * under this id is reported rather than skipped. An id outside 1 to 50 matches no case and
   * reaches the final null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1. The string literal is the receiver of equals, so a tag that is not a String,
      // or a null passed by a direct caller of this public method, fails the comparison without a
      // NullPointerException.
      case  LAYOUT_ACTIVITYANCILLARIES: {
        if ("layout/activity_ancillaries_0".equals(tag)) {
          // The binding is constructed over the view the caller already has; nothing in this
          // method inflates a layout.
          return new ActivityAncillariesBindingImpl(component, view);
        }
        // String concatenation formats the received tag with String.valueOf, so an unexpected tag
        // object shows up in the message through its toString.
        throw new IllegalArgumentException("The tag for activity_ancillaries is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        // Each case ends in either a return or a throw, so no break is needed and no case can fall
        // through into the next layout's check.
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIABOOKING: {
        if ("layout/activity_avia_booking_0".equals(tag)) {
          return new ActivityAviaBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIABOOKINGCONTACTS: {
        if ("layout/activity_avia_booking_contacts_0".equals(tag)) {
          return new ActivityAviaBookingContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_booking_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIABOOKINGPRODUCTS: {
        if ("layout/activity_avia_booking_products_0".equals(tag)) {
          return new ActivityAviaBookingProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_booking_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIAFILTER: {
        if ("layout/activity_avia_filter_0".equals(tag)) {
          return new ActivityAviaFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIAPAYMENT: {
        if ("layout/activity_avia_payment_0".equals(tag)) {
          return new ActivityAviaPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIASEARCH: {
        if ("layout/activity_avia_search_0".equals(tag)) {
          return new ActivityAviaSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIASEARCHRESULTS: {
        if ("layout/activity_avia_search_results_0".equals(tag)) {
          return new ActivityAviaSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVIASORT: {
        if ("layout/activity_avia_sort_0".equals(tag)) {
          return new ActivityAviaSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avia_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEDRAWER: {
        if ("layout/activity_base_drawer_0".equals(tag)) {
          return new ActivityBaseDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBESTPRICES: {
        if ("layout/activity_best_prices_0".equals(tag)) {
          return new ActivityBestPricesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_best_prices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBESTPRICESSEARCH: {
        if ("layout/activity_best_prices_search_0".equals(tag)) {
          return new ActivityBestPricesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_best_prices_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBONUSACCOUNT: {
        if ("layout/activity_bonus_account_0".equals(tag)) {
          return new ActivityBonusAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bonus_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBONUSACCOUNTTRANSACTION: {
        if ("layout/activity_bonus_account_transaction_0".equals(tag)) {
          return new ActivityBonusAccountTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bonus_account_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBONUSES: {
        if ("layout/activity_bonuses_0".equals(tag)) {
          return new ActivityBonusesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bonuses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDPAYMENTDETAIL: {
        if ("layout/activity_card_payment_detail_0".equals(tag)) {
          return new ActivityCardPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSECITIZENSHIP: {
        if ("layout/activity_choose_citizenship_0".equals(tag)) {
          return new ActivityChooseCitizenshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_citizenship is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCORPORATEFINANCES: {
        if ("layout/activity_corporate_finances_0".equals(tag)) {
          return new ActivityCorporateFinancesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_corporate_finances is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEREFUND: {
        if ("layout/activity_create_refund_0".equals(tag)) {
          return new ActivityCreateRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITPAYTRANSACTIONS: {
        if ("layout/activity_credit_pay_transactions_0".equals(tag)) {
          return new ActivityCreditPayTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_pay_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCUMENTSCANNER: {
        if ("layout/activity_document_scanner_0".equals(tag)) {
          return new ActivityDocumentScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAREFAMILIES: {
        if ("layout/activity_fare_families_0".equals(tag)) {
          return new ActivityFareFamiliesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fare_families is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAREOFFERSEARCHRESULTS: {
        if ("layout/activity_fare_offer_search_results_0".equals(tag)) {
          return new ActivityFareOfferSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fare_offer_search_results is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_home, which the lookup maps to 26. A root tag with any other
      // text, even one differing only in its numeric suffix, fails the check below and throws.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOMPANIES: {
        if ("layout/activity_my_companies_0".equals(tag)) {
          return new ActivityMyCompaniesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_companies is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEARESTDATES: {
        if ("layout/activity_nearest_dates_0".equals(tag)) {
          return new ActivityNearestDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nearest_dates is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWAVIAFILTER: {
        if ("layout/activity_new_avia_filter_0".equals(tag)) {
          return new ActivityNewAviaFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_avia_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWRAILWAYSSEARCHRESULT: {
        if ("layout/activity_new_railways_search_result_0".equals(tag)) {
          return new ActivityNewRailwaysSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_railways_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOLDORDERS: {
        if ("layout/activity_old_orders_0".equals(tag)) {
          return new ActivityOldOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_old_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPAYMENT: {
        if ("layout/activity_order_payment_0".equals(tag)) {
          return new ActivityOrderPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERRAILWAYSTICKETS: {
        if ("layout/activity_order_railways_tickets_0".equals(tag)) {
          return new ActivityOrderRailwaysTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_railways_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          return new ActivityOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSENGERS: {
        if ("layout/activity_passengers_0".equals(tag)) {
          return new ActivityPassengersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passengers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTDETAIL: {
        if ("layout/activity_payment_detail_0".equals(tag)) {
          return new ActivityPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTRESULT: {
        if ("layout/activity_payment_result_0".equals(tag)) {
          return new ActivityPaymentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALACCOUNT: {
        if ("layout/activity_personal_account_0".equals(tag)) {
          return new ActivityPersonalAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAILCALENDAR: {
        if ("layout/activity_rail_calendar_0".equals(tag)) {
          return new ActivityRailCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rail_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAILWAYSBOOKINGPAYMENT: {
        if ("layout/activity_railways_booking_payment_0".equals(tag)) {
          return new ActivityRailwaysBookingPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_railways_booking_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAILWAYSSEARCHRESULTS: {
        if ("layout/activity_railways_search_results_0".equals(tag)) {
          return new ActivityRailwaysSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_railways_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRALDETAILS: {
        if ("layout/activity_referral_details_0".equals(tag)) {
          return new ActivityReferralDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRALHISTORY: {
        if ("layout/activity_referral_history_0".equals(tag)) {
          return new ActivityReferralHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRALONBOARDING: {
        if ("layout/activity_referral_onboarding_0".equals(tag)) {
          return new ActivityReferralOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDORDER: {
        if ("layout/activity_refund_order_0".equals(tag)) {
          return new ActivityRefundOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLENISHBALANCE: {
        if ("layout/activity_replenish_balance_0".equals(tag)) {
          return new ActivityReplenishBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replenish_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRAILWAYS: {
        if ("layout/activity_search_railways_0".equals(tag)) {
          return new ActivitySearchRailwaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_railways is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLOCATION: {
        if ("layout/activity_select_location_0".equals(tag)) {
          return new ActivitySelectLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
      }
      // Local id 50, the last case in this helper; the next id, 51, belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYSELECTSEATS: {
        if ("layout/activity_select_seats_0".equals(tag)) {
          return new ActivitySelectSeatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_seats is invalid. Received: " + tag);
      }
    }
    // Only ids outside 1 to 50 get here, and getDataBinder never sends those. A direct call with,
    // say, id 51 returns null instead of a binding.
    return null;
  }

  /**
   * Covers local ids 51 to 100, the ids for which (id - 1) / 50 = 1, from activity_show_rules to
   * layout_item_add_company. Cases, tag checks and failures work as in
   * internalGetViewDataBinding0, and ids outside this range reach the null at the end.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51, the first case here because (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYSHOWRULES: {
        if ("layout/activity_show_rules_0".equals(tag)) {
          return new ActivityShowRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOURSWEBVIEW: {
        if ("layout/activity_tours_webview_0".equals(tag)) {
          return new ActivityToursWebviewBindingImpl(component, view);
        }
        // A wrong tag is an error, not a miss: the exception goes to whoever asked for the binding
        // instead of this method returning null.
        throw new IllegalArgumentException("The tag for activity_tours_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
        if ("layout/activity_transaction_history_0".equals(tag)) {
          return new ActivityTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGEFLIGHTDETAILSLAYOUT: {
        if ("layout/exchange_flight_details_layout_0".equals(tag)) {
          return new ExchangeFlightDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exchange_flight_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBONUSITEM: {
        if ("layout/fragment_bonus_item_0".equals(tag)) {
          return new FragmentBonusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBONUSTRANSACTIONSHISTORY: {
        if ("layout/fragment_bonus_transactions_history_0".equals(tag)) {
          return new FragmentBonusTransactionsHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_transactions_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEREFUND: {
        if ("layout/fragment_create_refund_0".equals(tag)) {
          return new FragmentCreateRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTELS: {
        if ("layout/fragment_hotels_0".equals(tag)) {
          return new FragmentHotelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hotels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEARESTDATESBOTTOMSHEET: {
        if ("layout/fragment_nearest_dates_bottom_sheet_0".equals(tag)) {
          return new FragmentNearestDatesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearest_dates_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERS: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new FragmentOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOCODEITEM: {
        if ("layout/fragment_promocode_item_0".equals(tag)) {
          return new FragmentPromocodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promocode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFERRALBONUSITEM: {
        if ("layout/fragment_referral_bonus_item_0".equals(tag)) {
          return new FragmentReferralBonusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_bonus_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFERRALPLACEHOLDER: {
        if ("layout/fragment_referral_placeholder_0".equals(tag)) {
          return new FragmentReferralPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDAUTH: {
        if ("layout/fragment_refund_auth_0".equals(tag)) {
          return new FragmentRefundAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDCONFIRM: {
        if ("layout/fragment_refund_confirm_0".equals(tag)) {
          return new FragmentRefundConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDNUMBER: {
        if ("layout/fragment_refund_number_0".equals(tag)) {
          return new FragmentRefundNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUNDSUM: {
        if ("layout/fragment_refund_sum_0".equals(tag)) {
          return new FragmentRefundSumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refund_sum is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLENISHBALANCE: {
        if ("layout/fragment_replenish_balance_0".equals(tag)) {
          return new FragmentReplenishBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replenish_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESSRAILREFUND: {
        if ("layout/fragment_success_rail_refund_0".equals(tag)) {
          return new FragmentSuccessRailRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_rail_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESSREFUND: {
        if ("layout/fragment_success_refund_0".equals(tag)) {
          return new FragmentSuccessRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
        if ("layout/fragment_transaction_history_0".equals(tag)) {
          return new FragmentTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGPRICE: {
        if ("layout/item_booking_price_0".equals(tag)) {
          return new ItemBookingPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLUGGAGEPACKING: {
        if ("layout/item_luggage_packing_0".equals(tag)) {
          return new ItemLuggagePackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_luggage_packing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEATMAP: {
        if ("layout/item_seat_map_0".equals(tag)) {
          return new ItemSeatMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seat_map is invalid. Received: " + tag);
      }
      // Local id 77 lands here as case 27, since 76 / 50 = 1 with remainder 26. The tag must match
      // exactly, including the layout/ prefix and the _0 suffix.
      case  LAYOUT_LAYOUTACTIONBAR: {
        if ("layout/layout_action_bar_0".equals(tag)) {
          return new LayoutActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDITIONALLUGGAGEFRAGMENT: {
        if ("layout/layout_additional_luggage_fragment_0".equals(tag)) {
          return new LayoutAdditionalLuggageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_additional_luggage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALERTVIEW: {
        if ("layout/layout_alert_view_0".equals(tag)) {
          return new LayoutAlertViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALTYNIBOTTOMSHEET: {
        if ("layout/layout_altyn_i_bottom_sheet_0".equals(tag)) {
          return new LayoutAltynIBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_altyn_i_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANKINGCONTENT: {
        if ("layout/layout_banking_content_0".equals(tag)) {
          return new LayoutBankingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banking_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBONUSESBOTTOMSHEET: {
        if ("layout/layout_bonuses_bottom_sheet_0".equals(tag)) {
          return new LayoutBonusesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bonuses_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOOKINGPRODUCTDETAILSDIALOGFRAGMENT: {
        if ("layout/layout_booking_product_details_dialog_fragment_0".equals(tag)) {
          return new LayoutBookingProductDetailsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_booking_product_details_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBULLETEDLISTITEM: {
        if ("layout/layout_bulleted_list_item_0".equals(tag)) {
          return new LayoutBulletedListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bulleted_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCABINETITEM: {
        if ("layout/layout_cabinet_item_0".equals(tag)) {
          return new LayoutCabinetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cabinet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDSBOTTOMSHEET: {
        if ("layout/layout_cards_bottom_sheet_0".equals(tag)) {
          return new LayoutCardsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cards_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKABLEVIEW: {
        if ("layout/layout_checkable_view_0".equals(tag)) {
          return new LayoutCheckableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkable_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEPLACESBOTTOMSHEET: {
        if ("layout/layout_choose_places_bottom_sheet_0".equals(tag)) {
          return new LayoutChoosePlacesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_places_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRAWERHEADERPROFILE: {
        if ("layout/layout_drawer_header_profile_0".equals(tag)) {
          return new LayoutDrawerHeaderProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drawer_header_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMAILINPUT: {
        if ("layout/layout_email_input_0".equals(tag)) {
          return new LayoutEmailInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_email_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAREFAMILYDIALOGFRAGMENT: {
        if ("layout/layout_fare_family_dialog_fragment_0".equals(tag)) {
          return new LayoutFareFamilyDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fare_family_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDBACKDIALOGFRAGMENT: {
        if ("layout/layout_feedback_dialog_fragment_0".equals(tag)) {
          return new LayoutFeedbackDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feedback_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERDIALOGFRAGMENT: {
        if ("layout/layout_filter_dialog_fragment_0".equals(tag)) {
          return new LayoutFilterDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOALERTDIALOGFRAGMENT: {
        if ("layout/layout_info_alert_dialog_fragment_0".equals(tag)) {
          return new LayoutInfoAlertDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_alert_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFODIALOGFRAGMENT: {
        if ("layout/layout_info_dialog_fragment_0".equals(tag)) {
          return new LayoutInfoDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUT: {
        if ("layout/layout_input_0".equals(tag)) {
          return new LayoutInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTCONTENT: {
        if ("layout/layout_input_content_0".equals(tag)) {
          return new LayoutInputContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTDIALOGFRAGMENT: {
        if ("layout/layout_input_dialog_fragment_0".equals(tag)) {
          return new LayoutInputDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTPAYMENTINFO: {
        if ("layout/layout_input_payment_info_0".equals(tag)) {
          return new LayoutInputPaymentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_payment_info is invalid. Received: " + tag);
      }
      // Local id 100, the last case here; 99 / 50 is still 1.
      case  LAYOUT_LAYOUTITEMADDCOMPANY: {
        if ("layout/layout_item_add_company_0".equals(tag)) {
          return new LayoutItemAddCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_add_company is invalid. Received: " + tag);
      }
    }
    // Ids outside 51 to 100 fall out of the switch to here, and getDataBinder never sends them.
    return null;
  }

  /**
   * Covers local ids 101 to 150, from layout_item_additional_luggage to
   * layout_item_input_password. getDataBinder calls it when (id - 1) / 50 = 2; for example, id 120
   * gives 119 / 50 = 2.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101, the first in this helper, since 100 / 50 = 2.
      case  LAYOUT_LAYOUTITEMADDITIONALLUGGAGE: {
        if ("layout/layout_item_additional_luggage_0".equals(tag)) {
          return new LayoutItemAdditionalLuggageBindingImpl(component, view);
        }
        // As in every case, this throw stops the call; nothing after the switch runs for a mapped
        // id with a wrong tag.
        throw new IllegalArgumentException("The tag for layout_item_additional_luggage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAGREEMENT: {
        if ("layout/layout_item_agreement_0".equals(tag)) {
          return new LayoutItemAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAIRLINELOGO: {
        if ("layout/layout_item_airline_logo_0".equals(tag)) {
          return new LayoutItemAirlineLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_airline_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAVIAMINIFILTERS: {
        if ("layout/layout_item_avia_mini_filters_0".equals(tag)) {
          return new LayoutItemAviaMiniFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_avia_mini_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAVIANEARESTDATES: {
        if ("layout/layout_item_avia_nearest_dates_0".equals(tag)) {
          return new LayoutItemAviaNearestDatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_avia_nearest_dates is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAVIARESULT: {
        if ("layout/layout_item_avia_result_0".equals(tag)) {
          return new LayoutItemAviaResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_avia_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMAVIASEARCHRESULTBANNER: {
        if ("layout/layout_item_avia_search_result_banner_0".equals(tag)) {
          return new LayoutItemAviaSearchResultBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_avia_search_result_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBANKING: {
        if ("layout/layout_item_banking_0".equals(tag)) {
          return new LayoutItemBankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_banking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBESTPRICE: {
        if ("layout/layout_item_best_price_0".equals(tag)) {
          return new LayoutItemBestPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_best_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBONUS: {
        if ("layout/layout_item_bonus_0".equals(tag)) {
          return new LayoutItemBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBONUSACCOUNT: {
        if ("layout/layout_item_bonus_account_0".equals(tag)) {
          return new LayoutItemBonusAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bonus_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBONUSTRANSACTION: {
        if ("layout/layout_item_bonus_transaction_0".equals(tag)) {
          return new LayoutItemBonusTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bonus_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBOOKBUTTON: {
        if ("layout/layout_item_book_button_0".equals(tag)) {
          return new LayoutItemBookButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_book_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBOOKINGHEADER: {
        if ("layout/layout_item_booking_header_0".equals(tag)) {
          return new LayoutItemBookingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_booking_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBUTTON: {
        if ("layout/layout_item_button_0".equals(tag)) {
          return new LayoutItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCABINETPASSENGERS: {
        if ("layout/layout_item_cabinet_passengers_0".equals(tag)) {
          return new LayoutItemCabinetPassengersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_cabinet_passengers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCARD: {
        if ("layout/layout_item_card_0".equals(tag)) {
          return new LayoutItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCARDSECTION: {
        if ("layout/layout_item_card_section_0".equals(tag)) {
          return new LayoutItemCardSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_card_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCHECKBOX: {
        if ("layout/layout_item_checkbox_0".equals(tag)) {
          return new LayoutItemCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCHOOSE: {
        if ("layout/layout_item_choose_0".equals(tag)) {
          return new LayoutItemChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCITIZENSHIP: {
        if ("layout/layout_item_citizenship_0".equals(tag)) {
          return new LayoutItemCitizenshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_citizenship is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCOMPANY: {
        if ("layout/layout_item_company_0".equals(tag)) {
          return new LayoutItemCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_company is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCONDITIONS: {
        if ("layout/layout_item_conditions_0".equals(tag)) {
          return new LayoutItemConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCREDITPAYTRANSACTION: {
        if ("layout/layout_item_credit_pay_transaction_0".equals(tag)) {
          return new LayoutItemCreditPayTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_credit_pay_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCREDITPAYTRANSACTIONHEADER: {
        if ("layout/layout_item_credit_pay_transaction_header_0".equals(tag)) {
          return new LayoutItemCreditPayTransactionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_credit_pay_transaction_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCUSTOMERCARD: {
        if ("layout/layout_item_customer_card_0".equals(tag)) {
          return new LayoutItemCustomerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_customer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDATEINPUT: {
        if ("layout/layout_item_date_input_0".equals(tag)) {
          return new LayoutItemDateInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_date_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDOCUMENT: {
        if ("layout/layout_item_document_0".equals(tag)) {
          return new LayoutItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_document is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDOWNLOADCONTRACT: {
        if ("layout/layout_item_download_contract_0".equals(tag)) {
          return new LayoutItemDownloadContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_download_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMEMAILSUBSCRIPTION: {
        if ("layout/layout_item_email_subscription_0".equals(tag)) {
          return new LayoutItemEmailSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_email_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMEMPTYPLACEHOLHER: {
        if ("layout/layout_item_empty_placeholher_0".equals(tag)) {
          return new LayoutItemEmptyPlaceholherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_empty_placeholher is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMEXTENDEDFILTERBUTTON: {
        if ("layout/layout_item_extended_filter_button_0".equals(tag)) {
          return new LayoutItemExtendedFilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_extended_filter_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFAQ: {
        if ("layout/layout_item_faq_0".equals(tag)) {
          return new LayoutItemFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFARE: {
        if ("layout/layout_item_fare_0".equals(tag)) {
          return new LayoutItemFareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_fare is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFAREFAMILY: {
        if ("layout/layout_item_fare_family_0".equals(tag)) {
          return new LayoutItemFareFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_fare_family is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFAREFAMILYDESCRIPTION: {
        if ("layout/layout_item_fare_family_description_0".equals(tag)) {
          return new LayoutItemFareFamilyDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_fare_family_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFAREOFFER: {
        if ("layout/layout_item_fare_offer_0".equals(tag)) {
          return new LayoutItemFareOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_fare_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFAREOFFERSECTION: {
        if ("layout/layout_item_fare_offer_section_0".equals(tag)) {
          return new LayoutItemFareOfferSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_fare_offer_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFEEDBACKCHOICE: {
        if ("layout/layout_item_feedback_choice_0".equals(tag)) {
          return new LayoutItemFeedbackChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_feedback_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFILTERCHECKBOX: {
        if ("layout/layout_item_filter_checkbox_0".equals(tag)) {
          return new LayoutItemFilterCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_filter_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFILTERPRICERANGE: {
        if ("layout/layout_item_filter_price_range_0".equals(tag)) {
          return new LayoutItemFilterPriceRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_filter_price_range is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFILTERRADIOGROUP: {
        if ("layout/layout_item_filter_radiogroup_0".equals(tag)) {
          return new LayoutItemFilterRadiogroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_filter_radiogroup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFILTERRANGE: {
        if ("layout/layout_item_filter_range_0".equals(tag)) {
          return new LayoutItemFilterRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_filter_range is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFILTERSECTION: {
        if ("layout/layout_item_filter_section_0".equals(tag)) {
          return new LayoutItemFilterSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_filter_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFINALPRICE: {
        if ("layout/layout_item_final_price_0".equals(tag)) {
          return new LayoutItemFinalPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_final_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMGENDER: {
        if ("layout/layout_item_gender_0".equals(tag)) {
          return new LayoutItemGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMGROUPEDPRODUCT: {
        if ("layout/layout_item_grouped_product_0".equals(tag)) {
          return new LayoutItemGroupedProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_grouped_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHISTORYHEADER: {
        if ("layout/layout_item_history_header_0".equals(tag)) {
          return new LayoutItemHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_history_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMINFOGENDER: {
        if ("layout/layout_item_info_gender_0".equals(tag)) {
          return new LayoutItemInfoGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_info_gender is invalid. Received: " + tag);
      }
      // Local id 150, the last in this block: 149 / 50 = 2, while id 151 gives 150 / 50 = 3.
      case  LAYOUT_LAYOUTITEMINPUTPASSWORD: {
        if ("layout/layout_item_input_password_0".equals(tag)) {
          return new LayoutItemInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_input_password is invalid. Received: " + tag);
      }
    }
    // Ids outside 101 to 150 reach this null; getDataBinder never routes them here.
    return null;
  }

  /**
   * Covers local ids 151 to 200, from layout_item_invoice_choose to layout_item_segment.
   * getDataBinder calls it when (id - 1) / 50 = 3; for example, id 175 gives 174 / 50 = 3.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 151, the first in this helper, since 150 / 50 = 3.
      case  LAYOUT_LAYOUTITEMINVOICECHOOSE: {
        if ("layout/layout_item_invoice_choose_0".equals(tag)) {
          return new LayoutItemInvoiceChooseBindingImpl(component, view);
        }
        // The message names the layout and the tag actually received, so a mismatch shows which
        // string the root view carried.
        throw new IllegalArgumentException("The tag for layout_item_invoice_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMJOURNEYPRICE: {
        if ("layout/layout_item_journey_price_0".equals(tag)) {
          return new LayoutItemJourneyPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_journey_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMKIWILUGGAGEPASSENGER: {
        if ("layout/layout_item_kiwi_luggage_passenger_0".equals(tag)) {
          return new LayoutItemKiwiLuggagePassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_kiwi_luggage_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLABEL: {
        if ("layout/layout_item_label_0".equals(tag)) {
          return new LayoutItemLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_label is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIST: {
        if ("layout/layout_item_list_0".equals(tag)) {
          return new LayoutItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLISTSECTION: {
        if ("layout/layout_item_list_section_0".equals(tag)) {
          return new LayoutItemListSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_list_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOANSWITCH: {
        if ("layout/layout_item_loan_switch_0".equals(tag)) {
          return new LayoutItemLoanSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_loan_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOCATION: {
        if ("layout/layout_item_location_0".equals(tag)) {
          return new LayoutItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOCATIONHEADER: {
        if ("layout/layout_item_location_header_0".equals(tag)) {
          return new LayoutItemLocationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLUGGAGEPACKING: {
        if ("layout/layout_item_luggage_packing_0".equals(tag)) {
          return new LayoutItemLuggagePackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_luggage_packing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMINIFILTER: {
        if ("layout/layout_item_mini_filter_0".equals(tag)) {
          return new LayoutItemMiniFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_mini_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMINIRULES: {
        if ("layout/layout_item_mini_rules_0".equals(tag)) {
          return new LayoutItemMiniRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_mini_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMINIRULESDESCRIPTION: {
        if ("layout/layout_item_mini_rules_description_0".equals(tag)) {
          return new LayoutItemMiniRulesDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_mini_rules_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNEARESTDATECELL: {
        if ("layout/layout_item_nearest_date_cell_0".equals(tag)) {
          return new LayoutItemNearestDateCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_nearest_date_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNEARESTDATEOWCELL: {
        if ("layout/layout_item_nearest_date_ow_cell_0".equals(tag)) {
          return new LayoutItemNearestDateOwCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_nearest_date_ow_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNEARESTDATESCOLUMNHEADER: {
        if ("layout/layout_item_nearest_dates_column_header_0".equals(tag)) {
          return new LayoutItemNearestDatesColumnHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_nearest_dates_column_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNEARESTDATESROWHEADER: {
        if ("layout/layout_item_nearest_dates_row_header_0".equals(tag)) {
          return new LayoutItemNearestDatesRowHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_nearest_dates_row_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNOTE: {
        if ("layout/layout_item_note_0".equals(tag)) {
          return new LayoutItemNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMOFFERFARERULE: {
        if ("layout/layout_item_offer_fare_rule_0".equals(tag)) {
          return new LayoutItemOfferFareRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_offer_fare_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMOFFERFARERULES: {
        if ("layout/layout_item_offer_fare_rules_0".equals(tag)) {
          return new LayoutItemOfferFareRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_offer_fare_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMORDER: {
        if ("layout/layout_item_order_0".equals(tag)) {
          return new LayoutItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMORDERADDITIONALPRODUCT: {
        if ("layout/layout_item_order_additional_product_0".equals(tag)) {
          return new LayoutItemOrderAdditionalProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_order_additional_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMORDERSEGMENT: {
        if ("layout/layout_item_order_segment_0".equals(tag)) {
          return new LayoutItemOrderSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_order_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPASSENGERBUTTON: {
        if ("layout/layout_item_passenger_button_0".equals(tag)) {
          return new LayoutItemPassengerButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_passenger_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPASSENGERSECTION: {
        if ("layout/layout_item_passenger_section_0".equals(tag)) {
          return new LayoutItemPassengerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_passenger_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPAXANCILLARIES: {
        if ("layout/layout_item_pax_ancillaries_0".equals(tag)) {
          return new LayoutItemPaxAncillariesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_pax_ancillaries is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPAYMENTDETAIL: {
        if ("layout/layout_item_payment_detail_0".equals(tag)) {
          return new LayoutItemPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPAYMENTHEADER: {
        if ("layout/layout_item_payment_header_0".equals(tag)) {
          return new LayoutItemPaymentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_payment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPERSONALACCOUNT: {
        if ("layout/layout_item_personal_account_0".equals(tag)) {
          return new LayoutItemPersonalAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_personal_account is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPHONEINPUT: {
        if ("layout/layout_item_phone_input_0".equals(tag)) {
          return new LayoutItemPhoneInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_phone_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPOPULARCITY: {
        if ("layout/layout_item_popular_city_0".equals(tag)) {
          return new LayoutItemPopularCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_popular_city is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPRICE: {
        if ("layout/layout_item_price_0".equals(tag)) {
          return new LayoutItemPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPRODUCTANCILLARY: {
        if ("layout/layout_item_product_ancillary_0".equals(tag)) {
          return new LayoutItemProductAncillaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_product_ancillary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPRODUCTSEATS: {
        if ("layout/layout_item_product_seats_0".equals(tag)) {
          return new LayoutItemProductSeatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_product_seats is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPROFILESECTION: {
        if ("layout/layout_item_profile_section_0".equals(tag)) {
          return new LayoutItemProfileSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_profile_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPROMOCODE: {
        if ("layout/layout_item_promocode_0".equals(tag)) {
          return new LayoutItemPromocodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_promocode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRADIOPROMOCODE: {
        if ("layout/layout_item_radio_promocode_0".equals(tag)) {
          return new LayoutItemRadioPromocodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_radio_promocode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRAILBOOKINGHEADER: {
        if ("layout/layout_item_rail_booking_header_0".equals(tag)) {
          return new LayoutItemRailBookingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rail_booking_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRAILCHOOSE: {
        if ("layout/layout_item_rail_choose_0".equals(tag)) {
          return new LayoutItemRailChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rail_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRAILDATEINPUT: {
        if ("layout/layout_item_rail_date_input_0".equals(tag)) {
          return new LayoutItemRailDateInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rail_date_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRAILINPUT: {
        if ("layout/layout_item_rail_input_0".equals(tag)) {
          return new LayoutItemRailInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rail_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRAILWAYSSEARCHRESULTS: {
        if ("layout/layout_item_railways_search_results_0".equals(tag)) {
          return new LayoutItemRailwaysSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_railways_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRATING: {
        if ("layout/layout_item_rating_0".equals(tag)) {
          return new LayoutItemRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMREFERRALHISTORY: {
        if ("layout/layout_item_referral_history_0".equals(tag)) {
          return new LayoutItemReferralHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_referral_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMREFUNDPRICES: {
        if ("layout/layout_item_refund_prices_0".equals(tag)) {
          return new LayoutItemRefundPricesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_refund_prices is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMREFUNDTICKET: {
        if ("layout/layout_item_refund_ticket_0".equals(tag)) {
          return new LayoutItemRefundTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_refund_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMROUTE: {
        if ("layout/layout_item_route_0".equals(tag)) {
          return new LayoutItemRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_route is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMRWTICKET: {
        if ("layout/layout_item_rw_ticket_0".equals(tag)) {
          return new LayoutItemRwTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rw_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSAVEDCARD: {
        if ("layout/layout_item_saved_card_0".equals(tag)) {
          return new LayoutItemSavedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_saved_card is invalid. Received: " + tag);
      }
      // Local id 200, the last in this block: 199 / 50 = 3.
      case  LAYOUT_LAYOUTITEMSEGMENT: {
        if ("layout/layout_item_segment_0".equals(tag)) {
          return new LayoutItemSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_segment is invalid. Received: " + tag);
      }
    }
    // Ids outside 151 to 200 reach this null; getDataBinder never routes them here.
    return null;
  }

  /**
   * Covers local ids 201 to 250, from layout_item_segment_ancillary to layout_user_phone_input.
   * getDataBinder calls it when (id - 1) / 50 = 4; for example, id 230 gives 229 / 50 = 4.
   */
  public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 201, the first in this helper, since 200 / 50 = 4.
      case  LAYOUT_LAYOUTITEMSEGMENTANCILLARY: {
        if ("layout/layout_item_segment_ancillary_0".equals(tag)) {
          return new LayoutItemSegmentAncillaryBindingImpl(component, view);
        }
        // The tag comparison is exact and case-sensitive, since String.equals compares every
        // character.
        throw new IllegalArgumentException("The tag for layout_item_segment_ancillary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEGMENTTAB: {
        if ("layout/layout_item_segment_tab_0".equals(tag)) {
          return new LayoutItemSegmentTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_segment_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSELECTEDPLACE: {
        if ("layout/layout_item_selected_place_0".equals(tag)) {
          return new LayoutItemSelectedPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_selected_place is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHOWBESTPRICE: {
        if ("layout/layout_item_show_best_price_0".equals(tag)) {
          return new LayoutItemShowBestPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_show_best_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSORTRADIOGROUP: {
        if ("layout/layout_item_sort_radiogroup_0".equals(tag)) {
          return new LayoutItemSortRadiogroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_sort_radiogroup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSORTSECTION: {
        if ("layout/layout_item_sort_section_0".equals(tag)) {
          return new LayoutItemSortSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_sort_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSTEP: {
        if ("layout/layout_item_step_0".equals(tag)) {
          return new LayoutItemStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_step is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSWITCH: {
        if ("layout/layout_item_switch_0".equals(tag)) {
          return new LayoutItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSWITCHPRODUCT: {
        if ("layout/layout_item_switch_product_0".equals(tag)) {
          return new LayoutItemSwitchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_switch_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTARIFF: {
        if ("layout/layout_item_tariff_0".equals(tag)) {
          return new LayoutItemTariffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tariff is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTRANSACTION: {
        if ("layout/layout_item_transaction_0".equals(tag)) {
          return new LayoutItemTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTRANSACTIONHISTORYTYPE: {
        if ("layout/layout_item_transaction_history_type_0".equals(tag)) {
          return new LayoutItemTransactionHistoryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_transaction_history_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMUSERINPUT: {
        if ("layout/layout_item_user_input_0".equals(tag)) {
          return new LayoutItemUserInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMVISAAGREEMENT: {
        if ("layout/layout_item_visa_agreement_0".equals(tag)) {
          return new LayoutItemVisaAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_visa_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGDIALOGFRAGMENT: {
        if ("layout/layout_loading_dialog_fragment_0".equals(tag)) {
          return new LayoutLoadingDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOANLOADING: {
        if ("layout/layout_loan_loading_0".equals(tag)) {
          return new LayoutLoanLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loan_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOANSTATUSDIALOGFRAGMENT: {
        if ("layout/layout_loan_status_dialog_fragment_0".equals(tag)) {
          return new LayoutLoanStatusDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loan_status_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMULTISELECTBOTTOMSHEET: {
        if ("layout/layout_multi_select_bottom_sheet_0".equals(tag)) {
          return new LayoutMultiSelectBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_select_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERANCILLARIESDIALOGFRAGMENT: {
        if ("layout/layout_order_ancillaries_dialog_fragment_0".equals(tag)) {
          return new LayoutOrderAncillariesDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_ancillaries_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERFLIGHT: {
        if ("layout/layout_order_flight_0".equals(tag)) {
          return new LayoutOrderFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_flight is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTLOANBOTTOMSHEET: {
        if ("layout/layout_payment_loan_bottom_sheet_0".equals(tag)) {
          return new LayoutPaymentLoanBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_loan_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTLOANBOTTOMSHEETPLACEHOLDER: {
        if ("layout/layout_payment_loan_bottom_sheet_placeholder_0".equals(tag)) {
          return new LayoutPaymentLoanBottomSheetPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_loan_bottom_sheet_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTWEBVIEWDIALOGFRAGMENT: {
        if ("layout/layout_payment_webview_dialog_fragment_0".equals(tag)) {
          return new LayoutPaymentWebviewDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_webview_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICEITEM: {
        if ("layout/layout_price_item_0".equals(tag)) {
          return new LayoutPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICESUBSCRIPTIONDIALOGFRAGMENT: {
        if ("layout/layout_price_subscription_dialog_fragment_0".equals(tag)) {
          return new LayoutPriceSubscriptionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_subscription_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTDETAIL: {
        if ("layout/layout_product_detail_0".equals(tag)) {
          return new LayoutProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROMOCODESBOTTOMSHEET: {
        if ("layout/layout_promocodes_bottom_sheet_0".equals(tag)) {
          return new LayoutPromocodesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_promocodes_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQIWIBOTTOMSHEET: {
        if ("layout/layout_qiwi_bottom_sheet_0".equals(tag)) {
          return new LayoutQiwiBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_qiwi_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUANTITYWIDGET: {
        if ("layout/layout_quantity_widget_0".equals(tag)) {
          return new LayoutQuantityWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quantity_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRAILLOADING: {
        if ("layout/layout_rail_loading_0".equals(tag)) {
          return new LayoutRailLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rail_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRAILWAYSNEARESTDATESITEM: {
        if ("layout/layout_railways_nearest_dates_item_0".equals(tag)) {
          return new LayoutRailwaysNearestDatesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_railways_nearest_dates_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRAILWAYSNEWNEARESTDATESITEM: {
        if ("layout/layout_railways_new_nearest_dates_item_0".equals(tag)) {
          return new LayoutRailwaysNewNearestDatesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_railways_new_nearest_dates_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRATINGDIALOGFRAGMENT: {
        if ("layout/layout_rating_dialog_fragment_0".equals(tag)) {
          return new LayoutRatingDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rating_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSECTIONEDLISTBOTTOMSHEET: {
        if ("layout/layout_sectioned_list_bottom_sheet_0".equals(tag)) {
          return new LayoutSectionedListBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sectioned_list_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEGMENTSEATS: {
        if ("layout/layout_segment_seats_0".equals(tag)) {
          return new LayoutSegmentSeatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_segment_seats is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTBOTTOMSHEET: {
        if ("layout/layout_select_bottom_sheet_0".equals(tag)) {
          return new LayoutSelectBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEBOTTOMSHEET: {
        if ("layout/layout_simple_bottom_sheet_0".equals(tag)) {
          return new LayoutSimpleBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLECONTENT: {
        if ("layout/layout_simple_content_0".equals(tag)) {
          return new LayoutSimpleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEDIALOGFRAGMENT: {
        if ("layout/layout_simple_dialog_fragment_0".equals(tag)) {
          return new LayoutSimpleDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEPAYMENTINFOITEM: {
        if ("layout/layout_simple_payment_info_item_0".equals(tag)) {
          return new LayoutSimplePaymentInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_payment_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMSBLOCK: {
        if ("layout/layout_sms_block_0".equals(tag)) {
          return new LayoutSmsBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sms_block is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTOPLOCATION: {
        if ("layout/layout_stop_location_0".equals(tag)) {
          return new LayoutStopLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stop_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCH: {
        if ("layout/layout_switch_0".equals(tag)) {
          return new LayoutSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHLARGE: {
        if ("layout/layout_switch_large_0".equals(tag)) {
          return new LayoutSwitchLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_large is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTARIFRULESDIALOGFRAGMENT: {
        if ("layout/layout_tarif_rules_dialog_fragment_0".equals(tag)) {
          return new LayoutTarifRulesDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tarif_rules_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSACTIONFILTERDIALOGFRAGMENT: {
        if ("layout/layout_transaction_filter_dialog_fragment_0".equals(tag)) {
          return new LayoutTransactionFilterDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transaction_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERDATEINPUT: {
        if ("layout/layout_user_date_input_0".equals(tag)) {
          return new LayoutUserDateInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_date_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERINFOINPUT: {
        if ("layout/layout_user_info_input_0".equals(tag)) {
          return new LayoutUserInfoInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_info_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERINPUTCHOOSE: {
        if ("layout/layout_user_input_choose_0".equals(tag)) {
          return new LayoutUserInputChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_input_choose is invalid. Received: " + tag);
      }
      // Local id 250, the last in this block: 249 / 50 = 4.
      case  LAYOUT_LAYOUTUSERPHONEINPUT: {
        if ("layout/layout_user_phone_input_0".equals(tag)) {
          return new LayoutUserPhoneInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_phone_input is invalid. Received: " + tag);
      }
    }
    // Ids outside 201 to 250 reach this null; getDataBinder never routes them here.
    return null;
  }

  /**
   * Covers only local ids 251 to 260, ten cases rather than fifty, because 260 is the highest
   * local id. For id 255, (255 - 1) / 50 = 5.
   */
  public final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 251, the first in this helper, since 250 / 50 = 5.
      case  LAYOUT_LAYOUTWAGONDETAILS: {
        if ("layout/layout_wagon_details_0".equals(tag)) {
          return new LayoutWagonDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wagon_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTVIEWCARD: {
        if ("layout/payment_view_card_0".equals(tag)) {
          return new PaymentViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_view_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAIRLINECARD: {
        if ("layout/view_airline_card_0".equals(tag)) {
          return new ViewAirlineCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_airline_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBONUSINFO: {
        if ("layout/view_bonus_info_0".equals(tag)) {
          return new ViewBonusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bonus_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOOKINGMONOLITHPASSENGER: {
        if ("layout/view_booking_monolith_passenger_0".equals(tag)) {
          return new ViewBookingMonolithPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_booking_monolith_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOOKINGPASSENGER: {
        if ("layout/view_booking_passenger_0".equals(tag)) {
          return new ViewBookingPassengerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_booking_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLIGHTTRANSFER: {
        if ("layout/view_flight_transfer_0".equals(tag)) {
          return new ViewFlightTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flight_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATEFUL: {
        if ("layout/view_stateful_0".equals(tag)) {
          return new ViewStatefulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stateful is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWITCHSMALL: {
        if ("layout/view_switch_small_0".equals(tag)) {
          return new ViewSwitchSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_switch_small is invalid. Received: " + tag);
      }
      // Local id 260, the highest id anywhere in this class and the tenth case here.
      case  LAYOUT_VIEWVISAINFO: {
        if ("layout/view_visa_info_0".equals(tag)) {
          return new ViewVisaInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_visa_info is invalid. Received: " + tag);
      }
    }
    // Ids outside 251 to 260 reach this null; getDataBinder never routes them here.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It looks the layout up the same way as the
   * single-view version but constructs no binding on any path, so every call that does not throw
   * returns null. Only the first view's tag is checked, and only for layouts mapped here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, since there is no first view to read a
    // tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table, and the same rule that 0 means unmapped, as in the single-view getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on later views play no part.
      final Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag throws, matching the single-view version.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. That includes a mapped layout with a correctly
    // tagged first view, for example activity_home with views[0] tagged "layout/activity_home_0".
    return null;
  }

  /**
   * Reverses the tag check: returns the R.layout id for a given root tag string, or 0 when the tag
   * is null or unknown here. Example: "layout/activity_home_0" gives R.layout.activity_home, which
   * getDataBinder maps to local id 26. "layout/activity_home_1" is not a key, so it gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so such a call does not initialize
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, which fills
    // all 260 entries once; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come first because unboxing a null Integer would throw
    // NullPointerException; an unknown tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a variable by its local id. Ids 0 to 14 give names; any other id, such as
   * 15 or -1, gives null, because SparseArray.get returns null for an absent key. Example: 7 gives
   * "paymentViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys runs its static block; later calls only read the
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class for the variable names. Java initializes a static nested class only when it is
   * first used, so this table is built on the first call to convertBrIdToString, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 fits ids 0 to 14, all of which are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all", the name data binding uses for a change notice that covers every property
      // rather than one variable.
      sKeys.put(0, "_all");
      // Ids 1 to 14 follow the variable names in alphabetical order, so an id's position says
      // nothing about which layout uses it.
      sKeys.put(1, "ancillariesViewModel");
      sKeys.put(2, "availabilityViewModel");
      sKeys.put(3, "drawerViewModel");
      sKeys.put(4, "errorViewModel");
      sKeys.put(5, "loginViewModel");
      sKeys.put(6, "onboardingViewModel");
      sKeys.put(7, "paymentViewModel");
      sKeys.put(8, "referralsViewModel");
      sKeys.put(9, "searchViewModel");
      sKeys.put(10, "tariffExchangeViewModel");
      sKeys.put(11, "ticketDetailsViewModel");
      sKeys.put(12, "transactionViewModel");
      sKeys.put(13, "transfersViewModel");
      // Id 14 is the last entry; nothing is stored for 15 or above, so those ids convert to null.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource table for getLayoutId. As a static nested holder class, it is
   * initialized only on the first getLayoutId call with a non-null tag. Each key is the exact tag
   * string one helper case accepts, and each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case's local id. A tag read from a root view therefore
   * leads back through getDataBinder to the case that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 260 keys are put below; the constructor argument only sizes the initial table, and the
     * HashMap grows on its own if needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(259);

    static {
      // Local id 1's tag and resource id. Keys are inserted in local id order, though a HashMap
      // keeps no order for lookups.
      sKeys.put("layout/activity_ancillaries_0", R.layout.activity_ancillaries);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_avia_booking_0", R.layout.activity_avia_booking);
      sKeys.put("layout/activity_avia_booking_contacts_0", R.layout.activity_avia_booking_contacts);
      sKeys.put("layout/activity_avia_booking_products_0", R.layout.activity_avia_booking_products);
      sKeys.put("layout/activity_avia_filter_0", R.layout.activity_avia_filter);
      sKeys.put("layout/activity_avia_payment_0", R.layout.activity_avia_payment);
      sKeys.put("layout/activity_avia_search_0", R.layout.activity_avia_search);
      sKeys.put("layout/activity_avia_search_results_0", R.layout.activity_avia_search_results);
      sKeys.put("layout/activity_avia_sort_0", R.layout.activity_avia_sort);
      sKeys.put("layout/activity_base_drawer_0", R.layout.activity_base_drawer);
      sKeys.put("layout/activity_best_prices_0", R.layout.activity_best_prices);
      sKeys.put("layout/activity_best_prices_search_0", R.layout.activity_best_prices_search);
      sKeys.put("layout/activity_bonus_account_0", R.layout.activity_bonus_account);
      sKeys.put("layout/activity_bonus_account_transaction_0", R.layout.activity_bonus_account_transaction);
      sKeys.put("layout/activity_bonuses_0", R.layout.activity_bonuses);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_card_payment_detail_0", R.layout.activity_card_payment_detail);
      sKeys.put("layout/activity_choose_citizenship_0", R.layout.activity_choose_citizenship);
      sKeys.put("layout/activity_corporate_finances_0", R.layout.activity_corporate_finances);
      sKeys.put("layout/activity_create_refund_0", R.layout.activity_create_refund);
      sKeys.put("layout/activity_credit_pay_transactions_0", R.layout.activity_credit_pay_transactions);
      sKeys.put("layout/activity_document_scanner_0", R.layout.activity_document_scanner);
      sKeys.put("layout/activity_fare_families_0", R.layout.activity_fare_families);
      sKeys.put("layout/activity_fare_offer_search_results_0", R.layout.activity_fare_offer_search_results);
      // Round trip: getLayoutId on this tag yields R.layout.activity_home, getDataBinder maps that
      // to 26, and (26 - 1) / 50 = 0 sends it to the case in internalGetViewDataBinding0 that
      // expects this same tag.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_my_companies_0", R.layout.activity_my_companies);
      sKeys.put("layout/activity_nearest_dates_0", R.layout.activity_nearest_dates);
      sKeys.put("layout/activity_new_avia_filter_0", R.layout.activity_new_avia_filter);
      sKeys.put("layout/activity_new_railways_search_result_0", R.layout.activity_new_railways_search_result);
      sKeys.put("layout/activity_old_orders_0", R.layout.activity_old_orders);
      sKeys.put("layout/activity_order_payment_0", R.layout.activity_order_payment);
      sKeys.put("layout/activity_order_railways_tickets_0", R.layout.activity_order_railways_tickets);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_passengers_0", R.layout.activity_passengers);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_detail_0", R.layout.activity_payment_detail);
      sKeys.put("layout/activity_payment_result_0", R.layout.activity_payment_result);
      sKeys.put("layout/activity_personal_account_0", R.layout.activity_personal_account);
      sKeys.put("layout/activity_rail_calendar_0", R.layout.activity_rail_calendar);
      sKeys.put("layout/activity_railways_booking_payment_0", R.layout.activity_railways_booking_payment);
      sKeys.put("layout/activity_railways_search_results_0", R.layout.activity_railways_search_results);
      sKeys.put("layout/activity_referral_details_0", R.layout.activity_referral_details);
      sKeys.put("layout/activity_referral_history_0", R.layout.activity_referral_history);
      sKeys.put("layout/activity_referral_onboarding_0", R.layout.activity_referral_onboarding);
      sKeys.put("layout/activity_refund_order_0", R.layout.activity_refund_order);
      sKeys.put("layout/activity_replenish_balance_0", R.layout.activity_replenish_balance);
      sKeys.put("layout/activity_search_railways_0", R.layout.activity_search_railways);
      sKeys.put("layout/activity_select_location_0", R.layout.activity_select_location);
      // Local id 50's entry; in this map the split into blocks of 50 plays no part, since
      // getLayoutId does a single hash lookup.
      sKeys.put("layout/activity_select_seats_0", R.layout.activity_select_seats);
      sKeys.put("layout/activity_show_rules_0", R.layout.activity_show_rules);
      sKeys.put("layout/activity_tours_webview_0", R.layout.activity_tours_webview);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/exchange_flight_details_layout_0", R.layout.exchange_flight_details_layout);
      sKeys.put("layout/fragment_bonus_item_0", R.layout.fragment_bonus_item);
      sKeys.put("layout/fragment_bonus_transactions_history_0", R.layout.fragment_bonus_transactions_history);
      sKeys.put("layout/fragment_create_refund_0", R.layout.fragment_create_refund);
      sKeys.put("layout/fragment_hotels_0", R.layout.fragment_hotels);
      sKeys.put("layout/fragment_nearest_dates_bottom_sheet_0", R.layout.fragment_nearest_dates_bottom_sheet);
      sKeys.put("layout/fragment_orders_0", R.layout.fragment_orders);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_promocode_item_0", R.layout.fragment_promocode_item);
      sKeys.put("layout/fragment_referral_bonus_item_0", R.layout.fragment_referral_bonus_item);
      sKeys.put("layout/fragment_referral_placeholder_0", R.layout.fragment_referral_placeholder);
      sKeys.put("layout/fragment_refund_auth_0", R.layout.fragment_refund_auth);
      sKeys.put("layout/fragment_refund_confirm_0", R.layout.fragment_refund_confirm);
      sKeys.put("layout/fragment_refund_number_0", R.layout.fragment_refund_number);
      sKeys.put("layout/fragment_refund_sum_0", R.layout.fragment_refund_sum);
      sKeys.put("layout/fragment_replenish_balance_0", R.layout.fragment_replenish_balance);
      sKeys.put("layout/fragment_success_rail_refund_0", R.layout.fragment_success_rail_refund);
      sKeys.put("layout/fragment_success_refund_0", R.layout.fragment_success_refund);
      sKeys.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
      sKeys.put("layout/item_booking_price_0", R.layout.item_booking_price);
      sKeys.put("layout/item_luggage_packing_0", R.layout.item_luggage_packing);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      sKeys.put("layout/item_seat_map_0", R.layout.item_seat_map);
      // Round trip for local id 77: this tag gives R.layout.layout_action_bar, which leads to case
      // 27 of internalGetViewDataBinding1.
      sKeys.put("layout/layout_action_bar_0", R.layout.layout_action_bar);
      sKeys.put("layout/layout_additional_luggage_fragment_0", R.layout.layout_additional_luggage_fragment);
      sKeys.put("layout/layout_alert_view_0", R.layout.layout_alert_view);
      sKeys.put("layout/layout_altyn_i_bottom_sheet_0", R.layout.layout_altyn_i_bottom_sheet);
      sKeys.put("layout/layout_banking_content_0", R.layout.layout_banking_content);
      sKeys.put("layout/layout_bonuses_bottom_sheet_0", R.layout.layout_bonuses_bottom_sheet);
      sKeys.put("layout/layout_booking_product_details_dialog_fragment_0", R.layout.layout_booking_product_details_dialog_fragment);
      sKeys.put("layout/layout_bulleted_list_item_0", R.layout.layout_bulleted_list_item);
      sKeys.put("layout/layout_cabinet_item_0", R.layout.layout_cabinet_item);
      sKeys.put("layout/layout_cards_bottom_sheet_0", R.layout.layout_cards_bottom_sheet);
      sKeys.put("layout/layout_checkable_view_0", R.layout.layout_checkable_view);
      sKeys.put("layout/layout_choose_places_bottom_sheet_0", R.layout.layout_choose_places_bottom_sheet);
      sKeys.put("layout/layout_drawer_header_profile_0", R.layout.layout_drawer_header_profile);
      sKeys.put("layout/layout_email_input_0", R.layout.layout_email_input);
      sKeys.put("layout/layout_fare_family_dialog_fragment_0", R.layout.layout_fare_family_dialog_fragment);
      sKeys.put("layout/layout_feedback_dialog_fragment_0", R.layout.layout_feedback_dialog_fragment);
      sKeys.put("layout/layout_filter_dialog_fragment_0", R.layout.layout_filter_dialog_fragment);
      sKeys.put("layout/layout_info_alert_dialog_fragment_0", R.layout.layout_info_alert_dialog_fragment);
      sKeys.put("layout/layout_info_dialog_fragment_0", R.layout.layout_info_dialog_fragment);
      sKeys.put("layout/layout_input_0", R.layout.layout_input);
      sKeys.put("layout/layout_input_content_0", R.layout.layout_input_content);
      sKeys.put("layout/layout_input_dialog_fragment_0", R.layout.layout_input_dialog_fragment);
      sKeys.put("layout/layout_input_payment_info_0", R.layout.layout_input_payment_info);
      sKeys.put("layout/layout_item_add_company_0", R.layout.layout_item_add_company);
      sKeys.put("layout/layout_item_additional_luggage_0", R.layout.layout_item_additional_luggage);
      sKeys.put("layout/layout_item_agreement_0", R.layout.layout_item_agreement);
      sKeys.put("layout/layout_item_airline_logo_0", R.layout.layout_item_airline_logo);
      sKeys.put("layout/layout_item_avia_mini_filters_0", R.layout.layout_item_avia_mini_filters);
      sKeys.put("layout/layout_item_avia_nearest_dates_0", R.layout.layout_item_avia_nearest_dates);
      sKeys.put("layout/layout_item_avia_result_0", R.layout.layout_item_avia_result);
      sKeys.put("layout/layout_item_avia_search_result_banner_0", R.layout.layout_item_avia_search_result_banner);
      sKeys.put("layout/layout_item_banking_0", R.layout.layout_item_banking);
      sKeys.put("layout/layout_item_best_price_0", R.layout.layout_item_best_price);
      sKeys.put("layout/layout_item_bonus_0", R.layout.layout_item_bonus);
      sKeys.put("layout/layout_item_bonus_account_0", R.layout.layout_item_bonus_account);
      sKeys.put("layout/layout_item_bonus_transaction_0", R.layout.layout_item_bonus_transaction);
      sKeys.put("layout/layout_item_book_button_0", R.layout.layout_item_book_button);
      sKeys.put("layout/layout_item_booking_header_0", R.layout.layout_item_booking_header);
      sKeys.put("layout/layout_item_button_0", R.layout.layout_item_button);
      sKeys.put("layout/layout_item_cabinet_passengers_0", R.layout.layout_item_cabinet_passengers);
      sKeys.put("layout/layout_item_card_0", R.layout.layout_item_card);
      sKeys.put("layout/layout_item_card_section_0", R.layout.layout_item_card_section);
      sKeys.put("layout/layout_item_checkbox_0", R.layout.layout_item_checkbox);
      sKeys.put("layout/layout_item_choose_0", R.layout.layout_item_choose);
      sKeys.put("layout/layout_item_citizenship_0", R.layout.layout_item_citizenship);
      sKeys.put("layout/layout_item_company_0", R.layout.layout_item_company);
      sKeys.put("layout/layout_item_conditions_0", R.layout.layout_item_conditions);
      sKeys.put("layout/layout_item_credit_pay_transaction_0", R.layout.layout_item_credit_pay_transaction);
      sKeys.put("layout/layout_item_credit_pay_transaction_header_0", R.layout.layout_item_credit_pay_transaction_header);
      sKeys.put("layout/layout_item_customer_card_0", R.layout.layout_item_customer_card);
      sKeys.put("layout/layout_item_date_input_0", R.layout.layout_item_date_input);
      sKeys.put("layout/layout_item_document_0", R.layout.layout_item_document);
      sKeys.put("layout/layout_item_download_contract_0", R.layout.layout_item_download_contract);
      sKeys.put("layout/layout_item_email_subscription_0", R.layout.layout_item_email_subscription);
      sKeys.put("layout/layout_item_empty_placeholher_0", R.layout.layout_item_empty_placeholher);
      sKeys.put("layout/layout_item_extended_filter_button_0", R.layout.layout_item_extended_filter_button);
      sKeys.put("layout/layout_item_faq_0", R.layout.layout_item_faq);
      sKeys.put("layout/layout_item_fare_0", R.layout.layout_item_fare);
      sKeys.put("layout/layout_item_fare_family_0", R.layout.layout_item_fare_family);
      sKeys.put("layout/layout_item_fare_family_description_0", R.layout.layout_item_fare_family_description);
      sKeys.put("layout/layout_item_fare_offer_0", R.layout.layout_item_fare_offer);
      sKeys.put("layout/layout_item_fare_offer_section_0", R.layout.layout_item_fare_offer_section);
      sKeys.put("layout/layout_item_feedback_choice_0", R.layout.layout_item_feedback_choice);
      sKeys.put("layout/layout_item_filter_checkbox_0", R.layout.layout_item_filter_checkbox);
      sKeys.put("layout/layout_item_filter_price_range_0", R.layout.layout_item_filter_price_range);
      sKeys.put("layout/layout_item_filter_radiogroup_0", R.layout.layout_item_filter_radiogroup);
      sKeys.put("layout/layout_item_filter_range_0", R.layout.layout_item_filter_range);
      sKeys.put("layout/layout_item_filter_section_0", R.layout.layout_item_filter_section);
      sKeys.put("layout/layout_item_final_price_0", R.layout.layout_item_final_price);
      sKeys.put("layout/layout_item_gender_0", R.layout.layout_item_gender);
      sKeys.put("layout/layout_item_grouped_product_0", R.layout.layout_item_grouped_product);
      sKeys.put("layout/layout_item_history_header_0", R.layout.layout_item_history_header);
      sKeys.put("layout/layout_item_info_gender_0", R.layout.layout_item_info_gender);
      sKeys.put("layout/layout_item_input_password_0", R.layout.layout_item_input_password);
      sKeys.put("layout/layout_item_invoice_choose_0", R.layout.layout_item_invoice_choose);
      sKeys.put("layout/layout_item_journey_price_0", R.layout.layout_item_journey_price);
      sKeys.put("layout/layout_item_kiwi_luggage_passenger_0", R.layout.layout_item_kiwi_luggage_passenger);
      sKeys.put("layout/layout_item_label_0", R.layout.layout_item_label);
      sKeys.put("layout/layout_item_list_0", R.layout.layout_item_list);
      sKeys.put("layout/layout_item_list_section_0", R.layout.layout_item_list_section);
      sKeys.put("layout/layout_item_loan_switch_0", R.layout.layout_item_loan_switch);
      sKeys.put("layout/layout_item_location_0", R.layout.layout_item_location);
      sKeys.put("layout/layout_item_location_header_0", R.layout.layout_item_location_header);
      sKeys.put("layout/layout_item_luggage_packing_0", R.layout.layout_item_luggage_packing);
      sKeys.put("layout/layout_item_mini_filter_0", R.layout.layout_item_mini_filter);
      sKeys.put("layout/layout_item_mini_rules_0", R.layout.layout_item_mini_rules);
      sKeys.put("layout/layout_item_mini_rules_description_0", R.layout.layout_item_mini_rules_description);
      sKeys.put("layout/layout_item_nearest_date_cell_0", R.layout.layout_item_nearest_date_cell);
      sKeys.put("layout/layout_item_nearest_date_ow_cell_0", R.layout.layout_item_nearest_date_ow_cell);
      sKeys.put("layout/layout_item_nearest_dates_column_header_0", R.layout.layout_item_nearest_dates_column_header);
      sKeys.put("layout/layout_item_nearest_dates_row_header_0", R.layout.layout_item_nearest_dates_row_header);
      sKeys.put("layout/layout_item_note_0", R.layout.layout_item_note);
      sKeys.put("layout/layout_item_offer_fare_rule_0", R.layout.layout_item_offer_fare_rule);
      sKeys.put("layout/layout_item_offer_fare_rules_0", R.layout.layout_item_offer_fare_rules);
      sKeys.put("layout/layout_item_order_0", R.layout.layout_item_order);
      sKeys.put("layout/layout_item_order_additional_product_0", R.layout.layout_item_order_additional_product);
      sKeys.put("layout/layout_item_order_segment_0", R.layout.layout_item_order_segment);
      sKeys.put("layout/layout_item_passenger_button_0", R.layout.layout_item_passenger_button);
      sKeys.put("layout/layout_item_passenger_section_0", R.layout.layout_item_passenger_section);
      sKeys.put("layout/layout_item_pax_ancillaries_0", R.layout.layout_item_pax_ancillaries);
      sKeys.put("layout/layout_item_payment_detail_0", R.layout.layout_item_payment_detail);
      sKeys.put("layout/layout_item_payment_header_0", R.layout.layout_item_payment_header);
      sKeys.put("layout/layout_item_personal_account_0", R.layout.layout_item_personal_account);
      sKeys.put("layout/layout_item_phone_input_0", R.layout.layout_item_phone_input);
      sKeys.put("layout/layout_item_popular_city_0", R.layout.layout_item_popular_city);
      sKeys.put("layout/layout_item_price_0", R.layout.layout_item_price);
      sKeys.put("layout/layout_item_product_ancillary_0", R.layout.layout_item_product_ancillary);
      sKeys.put("layout/layout_item_product_seats_0", R.layout.layout_item_product_seats);
      sKeys.put("layout/layout_item_profile_section_0", R.layout.layout_item_profile_section);
      sKeys.put("layout/layout_item_promocode_0", R.layout.layout_item_promocode);
      sKeys.put("layout/layout_item_radio_promocode_0", R.layout.layout_item_radio_promocode);
      sKeys.put("layout/layout_item_rail_booking_header_0", R.layout.layout_item_rail_booking_header);
      sKeys.put("layout/layout_item_rail_choose_0", R.layout.layout_item_rail_choose);
      sKeys.put("layout/layout_item_rail_date_input_0", R.layout.layout_item_rail_date_input);
      sKeys.put("layout/layout_item_rail_input_0", R.layout.layout_item_rail_input);
      sKeys.put("layout/layout_item_railways_search_results_0", R.layout.layout_item_railways_search_results);
      sKeys.put("layout/layout_item_rating_0", R.layout.layout_item_rating);
      sKeys.put("layout/layout_item_referral_history_0", R.layout.layout_item_referral_history);
      sKeys.put("layout/layout_item_refund_prices_0", R.layout.layout_item_refund_prices);
      sKeys.put("layout/layout_item_refund_ticket_0", R.layout.layout_item_refund_ticket);
      sKeys.put("layout/layout_item_route_0", R.layout.layout_item_route);
      sKeys.put("layout/layout_item_rw_ticket_0", R.layout.layout_item_rw_ticket);
      sKeys.put("layout/layout_item_saved_card_0", R.layout.layout_item_saved_card);
      // Tag for local id 200, whose case is the last in internalGetViewDataBinding3.
      sKeys.put("layout/layout_item_segment_0", R.layout.layout_item_segment);
      sKeys.put("layout/layout_item_segment_ancillary_0", R.layout.layout_item_segment_ancillary);
      sKeys.put("layout/layout_item_segment_tab_0", R.layout.layout_item_segment_tab);
      sKeys.put("layout/layout_item_selected_place_0", R.layout.layout_item_selected_place);
      sKeys.put("layout/layout_item_show_best_price_0", R.layout.layout_item_show_best_price);
      sKeys.put("layout/layout_item_sort_radiogroup_0", R.layout.layout_item_sort_radiogroup);
      sKeys.put("layout/layout_item_sort_section_0", R.layout.layout_item_sort_section);
      sKeys.put("layout/layout_item_step_0", R.layout.layout_item_step);
      sKeys.put("layout/layout_item_switch_0", R.layout.layout_item_switch);
      sKeys.put("layout/layout_item_switch_product_0", R.layout.layout_item_switch_product);
      sKeys.put("layout/layout_item_tariff_0", R.layout.layout_item_tariff);
      sKeys.put("layout/layout_item_transaction_0", R.layout.layout_item_transaction);
      sKeys.put("layout/layout_item_transaction_history_type_0", R.layout.layout_item_transaction_history_type);
      sKeys.put("layout/layout_item_user_input_0", R.layout.layout_item_user_input);
      sKeys.put("layout/layout_item_visa_agreement_0", R.layout.layout_item_visa_agreement);
      sKeys.put("layout/layout_loading_dialog_fragment_0", R.layout.layout_loading_dialog_fragment);
      sKeys.put("layout/layout_loan_loading_0", R.layout.layout_loan_loading);
      sKeys.put("layout/layout_loan_status_dialog_fragment_0", R.layout.layout_loan_status_dialog_fragment);
      sKeys.put("layout/layout_multi_select_bottom_sheet_0", R.layout.layout_multi_select_bottom_sheet);
      sKeys.put("layout/layout_order_ancillaries_dialog_fragment_0", R.layout.layout_order_ancillaries_dialog_fragment);
      sKeys.put("layout/layout_order_flight_0", R.layout.layout_order_flight);
      sKeys.put("layout/layout_payment_loan_bottom_sheet_0", R.layout.layout_payment_loan_bottom_sheet);
      sKeys.put("layout/layout_payment_loan_bottom_sheet_placeholder_0", R.layout.layout_payment_loan_bottom_sheet_placeholder);
      sKeys.put("layout/layout_payment_webview_dialog_fragment_0", R.layout.layout_payment_webview_dialog_fragment);
      sKeys.put("layout/layout_price_item_0", R.layout.layout_price_item);
      sKeys.put("layout/layout_price_subscription_dialog_fragment_0", R.layout.layout_price_subscription_dialog_fragment);
      sKeys.put("layout/layout_product_detail_0", R.layout.layout_product_detail);
      sKeys.put("layout/layout_promocodes_bottom_sheet_0", R.layout.layout_promocodes_bottom_sheet);
      sKeys.put("layout/layout_qiwi_bottom_sheet_0", R.layout.layout_qiwi_bottom_sheet);
      sKeys.put("layout/layout_quantity_widget_0", R.layout.layout_quantity_widget);
      sKeys.put("layout/layout_rail_loading_0", R.layout.layout_rail_loading);
      sKeys.put("layout/layout_railways_nearest_dates_item_0", R.layout.layout_railways_nearest_dates_item);
      sKeys.put("layout/layout_railways_new_nearest_dates_item_0", R.layout.layout_railways_new_nearest_dates_item);
      sKeys.put("layout/layout_rating_dialog_fragment_0", R.layout.layout_rating_dialog_fragment);
      sKeys.put("layout/layout_sectioned_list_bottom_sheet_0", R.layout.layout_sectioned_list_bottom_sheet);
      sKeys.put("layout/layout_segment_seats_0", R.layout.layout_segment_seats);
      sKeys.put("layout/layout_select_bottom_sheet_0", R.layout.layout_select_bottom_sheet);
      sKeys.put("layout/layout_simple_bottom_sheet_0", R.layout.layout_simple_bottom_sheet);
      sKeys.put("layout/layout_simple_content_0", R.layout.layout_simple_content);
      sKeys.put("layout/layout_simple_dialog_fragment_0", R.layout.layout_simple_dialog_fragment);
      sKeys.put("layout/layout_simple_payment_info_item_0", R.layout.layout_simple_payment_info_item);
      sKeys.put("layout/layout_sms_block_0", R.layout.layout_sms_block);
      sKeys.put("layout/layout_stop_location_0", R.layout.layout_stop_location);
      sKeys.put("layout/layout_switch_0", R.layout.layout_switch);
      sKeys.put("layout/layout_switch_large_0", R.layout.layout_switch_large);
      sKeys.put("layout/layout_tarif_rules_dialog_fragment_0", R.layout.layout_tarif_rules_dialog_fragment);
      sKeys.put("layout/layout_transaction_filter_dialog_fragment_0", R.layout.layout_transaction_filter_dialog_fragment);
      sKeys.put("layout/layout_user_date_input_0", R.layout.layout_user_date_input);
      sKeys.put("layout/layout_user_info_input_0", R.layout.layout_user_info_input);
      sKeys.put("layout/layout_user_input_choose_0", R.layout.layout_user_input_choose);
      sKeys.put("layout/layout_user_phone_input_0", R.layout.layout_user_phone_input);
      sKeys.put("layout/layout_wagon_details_0", R.layout.layout_wagon_details);
      sKeys.put("layout/payment_view_card_0", R.layout.payment_view_card);
      sKeys.put("layout/view_airline_card_0", R.layout.view_airline_card);
      sKeys.put("layout/view_bonus_info_0", R.layout.view_bonus_info);
      sKeys.put("layout/view_booking_monolith_passenger_0", R.layout.view_booking_monolith_passenger);
      sKeys.put("layout/view_booking_passenger_0", R.layout.view_booking_passenger);
      sKeys.put("layout/view_flight_transfer_0", R.layout.view_flight_transfer);
      sKeys.put("layout/view_stateful_0", R.layout.view_stateful);
      sKeys.put("layout/view_switch_small_0", R.layout.view_switch_small);
      // Tag for local id 260, the 260th put, matching the count of LAYOUT_ constants.
      sKeys.put("layout/view_visa_info_0", R.layout.view_visa_info);
    }
  }
}
