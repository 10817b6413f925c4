/*
 * Gson-mapped response with a result code and a list of fare family entries; data stays null when
 * the payload has no data field.
 */
package valnevik.com.avia.model.search.response;

import valnevik.com.avia.model.booking.farefamilies.FareFamilyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareFamiliesResponse {

	@SerializedName("code")
	@Expose
	private Integer code;
	@SerializedName("data")
	@Expose
	private List<FareFamilyData> data = null;

	public Integer getCode() {
		return code;
	}

	public List<FareFamilyData> getData() {
		return data;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(List<FareFamilyData> data) {
		this.data = data;
	}
}
