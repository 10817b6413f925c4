/*
 * Response extending BaseResponse with a list of dated prices; minPrice and lowerPriceEnabled lack
 * @Expose, so a Gson set to honour only exposed fields skips them.
 */
package valnevik.com.avia.model.search.response;

import valnevik.com.common.model.response.BaseResponse;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearestDatesResponse extends BaseResponse implements Serializable {

    public int minPrice;
    public boolean lowerPriceEnabled;

    @Expose
    public List<DataItem> data;

    /**
     * Non-static inner class, so each DataItem keeps a reference to its enclosing response.
     */
    public class DataItem implements Serializable {

        @Expose
        public String date;

        @Expose
        public String price;

        @Expose
        public Map<String, String> dates_all = new HashMap<String, String>();

    }
}
