/*
 * Holds the single Double parameter revenue for one decision run. get and put map the name
 * "revenue" to a field, and the parameter is also reported through a one-entry signature and a
 * one-name variable list. The signature is built once when the class loads and is shared by every
 * instance. reset returns the object to its starting state so it can take new input.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Quota;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {

	public static final EngineSignature __signature = initSignature();
	
	@Override
	public EngineSignature getSignature() {
		return __signature;
	}
	
	
	
    public Double quota = null; 

    public EngineData(RunContext runContext, EngineServices services) {
        super(runContext, services);

    }

    public EngineData(EngineServices services) {
        this( (RunContext)null, services);
    }    

    @Override
    public void update() {

    }

    public Object get(String p)  {
        if (!"quota".equals(p)) return super.wrongRulesetParameter(p);
        return this.quota;
    }

    /** Adds the parameter names to the given list
    * @param sig The list receiving the names
    */
    protected static void getAllVars2( ArrayList<String> sig) {
        sig.add("quota");
    }

    
    
    public ArrayList<String> getAllVars() {
        ArrayList<String> sig = new ArrayList<String>(1);
        getAllVars2(sig);
        return sig;
    }

    public void reset() {
        this.quota = null; 
        this.allowUpdate = true;
    }

    public void put(String p, Object v)  {
        if (!"quota".equals(p)) {
            super.wrongRulesetParameter(p);
        } else {
            this.quota = (Double)v;
        }
    }
	private static EngineSignature initSignature() {
		EngineSignature.Parameter[] params = new EngineSignature.Parameter[1];
			params[0] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, (String)null, (String)null, 0);
	    return new EngineSignatureImpl(params); 
	}
    
}
