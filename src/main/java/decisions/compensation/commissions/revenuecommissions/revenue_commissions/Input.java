/*
 * Holds the revenue and quota inputs for the decision, with conversion to and from a name-keyed
 * map and a string form.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import java.util.HashMap;
import java.util.Map;

@GeneratedWrapperType
public class Input implements ConvenientInput {

    public Double revenue;
    public Double quota;

    public void set(Map<String, Object> values) {
        // Only keys that are present overwrite a field, so a missing key keeps the current value,
        // and a present null sets null. A value that is not a `Double` throws
        // `ClassCastException`.
        if( values.containsKey("revenue")) revenue = (Double)values.get("revenue");
        if( values.containsKey("quota")) quota = (Double)values.get("quota");
    }

    public Map<String, Object> asMap () {
        Map<String, Object> values = new HashMap<String, Object>();
        // Both keys are always written, even when their value is null.
        values.put("revenue", revenue);
        values.put("quota", quota);
        return values;
    }

    public void initExample() {
        // Example values: both revenue and quota are set to 1.5.
        revenue = 1.5d;
        quota = 1.5d;
    }

    public String toString() {
        StringBuilder strb = new StringBuilder();
        // With the example values, this produces "revenue = 1.5, quota = 1.5".
        strb.append("revenue").append(" = ").append(revenue).append(", ");
        strb.append("quota").append(" = ").append(quota);
        return strb.toString();
    }

}
