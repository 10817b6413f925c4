/*
 * Gson-mapped response with a result code and a list of best price entries; data stays null when
 * the payload has no data field.
 */
package valnevik.com.avia.model.search.response;

import valnevik.com.avia.model.search.BestPriceData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BestPricesResponse {

	@SerializedName("code")
	@Expose
	private Integer code;
	@SerializedName("data")
	@Expose
	private List<BestPriceData> data = null;

	public Integer getCode() {
		return code;
	}

	public List<BestPriceData> getData() {
		return data;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(List<BestPriceData> data) {
		this.data = data;
	}
}
