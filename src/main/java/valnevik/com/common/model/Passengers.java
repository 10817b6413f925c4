/*
 * Passenger counts by age group, with a youth flag kept apart from the counts.
 */
package valnevik.com.common.model;

public class Passengers {
    public int adults;
    public int children;
    public int infants;
    public int youths;
    /**
     * Not set by the constructor; it stays false until a caller changes it.
     */
    public boolean isYouth=false;

    public Passengers(int adults, int children, int infants, int youths) {
        this.adults = adults;
        this.children = children;
        this.infants = infants;
        this.youths = youths;
    }

    @Override
    public String toString() {
        return "Passengers{" +
                "adults=" + adults +
                ", children=" + children +
                ", infants=" + infants +
                ", youths=" + youths +
                ", isYouth=" + isYouth +
                '}';
    }
}
