/*
 * Holds one AviaFilterParams for the whole process. getInstance creates the single instance on its
 * first call. getFilterParams returns null until init stores a reference.
 */
package valnevik.com.avia.model.search;

public class SharedFilterParams {
    private static SharedFilterParams sSharedFilterParams;
    private AviaFilterParams mFilterParams;

    private SharedFilterParams(){
    }

    public static SharedFilterParams getInstance(){
        if(sSharedFilterParams == null){
            sSharedFilterParams = new SharedFilterParams();
        }
        return sSharedFilterParams;
    }

    public AviaFilterParams getFilterParams(){
        return mFilterParams;
    }

    public void init(AviaFilterParams filterParams){
        mFilterParams = filterParams;
    }
}
