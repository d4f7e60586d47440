/*
 * Holds one commission tier, a min and a max bound plus a rate, as a mutable bean that Jackson
 * binds to the JSON keys "min", "max" and "rate".
 */
package decisions.compensation.commissions.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("tier")
public class Tier {
    
	@JsonProperty("max")
    protected double _max;

	@JsonProperty("max")
    public double getMax() {
        return _max;
    }

	@JsonProperty("max")
	public void setMax(double p_max) {
        _max = p_max;
    }

    @JsonProperty("min")
    protected double _min;

    @JsonProperty("min")
    public double getMin() {
        return _min;
    }

    @JsonProperty("min")
    public void setMin(double p_min) {
        _min = p_min;
    }

    @JsonProperty("rate")
    protected double _rate;

    @JsonProperty("rate")
    public double getRate() {
        return _rate;
    }

    @JsonProperty("rate")
    public void setRate(double p_rate) {
        _rate = p_rate;
    }

    /**
     * Arguments go max first, then min, so Tier(10000, 0, 0.05) has max 10000 and min 0.
     */
    public Tier(double max, double min, double rate) {
        _max = max;
        _min = min;
        _rate = rate;
    }

    public Tier(){
    }
}
