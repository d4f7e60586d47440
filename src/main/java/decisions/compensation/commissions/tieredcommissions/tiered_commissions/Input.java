/*
 * Carries the two inputs of the tiered-commission decision, revenue and quota, and converts them
 * to and from a map keyed by name. set copies only the keys that are present in the map. asMap
 * always writes both keys, even when a value is null. initExample fills both fields with sample
 * values.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import java.util.HashMap;
import java.util.Map;

@GeneratedWrapperType()
public class Input implements ConvenientInput{
    
    
    public java.lang.Double revenue;
    public java.lang.Double quota;
    
    
    public void set(Map<String, Object> parametersMap){
        
        // A missing key leaves the field unchanged, a null value sets it to null, and a value that
        // is not a Double throws ClassCastException.
        if(parametersMap.containsKey("revenue")){
            this.revenue = (java.lang.Double) parametersMap.get("revenue");
        }
        if(parametersMap.containsKey("quota")){
            this.quota = (java.lang.Double) parametersMap.get("quota");
        }
        
        
    }
    
    
    public Map<String, Object> asMap(){
        Map<String, Object> parametersMap = new HashMap<>();
        
        parametersMap.put("revenue", this.revenue);
        parametersMap.put("quota", this.quota);
        
        return parametersMap;
    }
    
    
    public void initExample(){
        
        this.revenue = 1.5;
        this.quota = 1.5;
        
        
    }
    
    
    public String toString(){
        
        StringBuilder stringBuilder = new StringBuilder();
        
        // After initExample this produces "revenue = 1.5, quota = 1.5".
        stringBuilder.append("revenue" + " = " + this.revenue + ", ");
        stringBuilder.append("quota" + " = " + this.quota);
        
        return stringBuilder.toString();
    }
}
