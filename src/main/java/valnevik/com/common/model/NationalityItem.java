/*
 * Nationality or country entry carrying a display weight, names and a phone code. It can be sorted
 * for display and written with Java serialization.
 */
package valnevik.com.common.model;

import java.io.Serializable;

public class NationalityItem implements Comparable, Serializable {

    public static final int NATIONALITY_CODE = 1;
    public static final int PHONE_CODE = 2;

    public int id;
    public int ent;
    public int opt;
    public boolean isNeedVisa;
    public int weight;
    public String code;
    public String codeIso;
    public String name;
    public String nameRu;
    public String phoneCode;

    public NationalityItem(int id, int ent, int opt, boolean isNeedVisa, int weight, String code, String codeIso, String name, String nameRu, String phoneCode) {
        this.id = id;
        this.ent = ent;
        this.opt = opt;
        this.isNeedVisa = isNeedVisa;
        this.weight = weight;
        this.code = code;
        this.codeIso = codeIso;
        this.name = name;
        this.nameRu = nameRu;
        this.phoneCode = phoneCode;
    }

    public NationalityItem() {
    }

    /**
     * Throws NullPointerException if codeIso is null.
     */
    public boolean isLocal() {
        return codeIso.equals("KAZ");
    }

    /**
     * Sorts by ascending weight, then by nameRu when weights tie; e.g. weights 1 and 3 give -2, so
     * the weight-1 entry comes first. Equal weights with a null nameRu throw.
     */
    @Override
    public int compareTo(Object o) {
        NationalityItem another = (NationalityItem) o;
        if (weight == another.weight)
            return nameRu.compareTo(another.nameRu);
        return weight - another.weight;
    }
}
