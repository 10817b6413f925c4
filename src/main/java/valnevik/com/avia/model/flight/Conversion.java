/*
 * Carries a converted price read from JSON: the amount and its currency, a per-order baggage fee
 * and a map of bag prices, through plain getters and setters. Each boxed field stays null when its
 * key is missing, so callers that unbox a value must check it first.
 */
package valnevik.com.avia.model.flight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Conversion
{

	@Expose
	@SerializedName("additional_order_baggage_fee")
	private Double additionalOrderBaggageFee;
	@Expose
	@SerializedName("amount")
	private Double amount;
	/**
	 * Gson builds this map from a JSON object, so the keys are that object's property names.
	 */
	@Expose
	@SerializedName("bags_price")
	private Map<String, Double> bagsPrice;
	@Expose
	@SerializedName("currency")
	private String currency;

	public Double getAdditionalOrderBaggageFee()
	{
		return additionalOrderBaggageFee;
	}

	public Double getAmount()
	{
		return amount;
	}

	public Map<String, Double> getBagsPrice()
	{
		return bagsPrice;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setAdditionalOrderBaggageFee(Double additionalOrderBaggageFee)
	{
		this.additionalOrderBaggageFee = additionalOrderBaggageFee;
	}

	public void setAmount(Double amount)
	{
		this.amount = amount;
	}

	public void setBagsPrice(Map<String, Double> bagsPrice)
	{
		this.bagsPrice = bagsPrice;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
}
