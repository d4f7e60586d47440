package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {

	/**
	 * Built once at class load by initSignature and returned unchanged by getSignature for every
	 * instance.
	 */
	public static final EngineSignature __signature = initSignature();
	
	@Override
	public EngineSignature getSignature() {
		return __signature;
	}
	
	
	
    /**
     * Starts as null, so a run that never puts revenue reads back null.
     */
    public Double revenue = null; 

    public EngineData(RunContext runContext, EngineServices services) {
        super(runContext, services);

    }

    public EngineData(EngineServices services) {
        this( (RunContext)null, services);
    }    

    @Override
    public void update() {

    }

    /**
     * Only the exact, case-sensitive name "revenue" matches. Any other name, null included, goes
     * to wrongRulesetParameter, and whatever that returns is handed back.
     */
    public Object get(String p)  {
        if (!"revenue".equals(p)) return super.wrongRulesetParameter(p);
        return this.revenue;
    }

    /** Adds the parameter names to the given list
    * @param sig The list receiving the names
    */
    protected static void getAllVars0( ArrayList<String> sig) {
        sig.add("revenue");
    }

    
    
    /**
     * Capacity 1 matches the single name that getAllVars0 adds.
     */
    public ArrayList<String> getAllVars() {
        ArrayList<String> sig = new ArrayList<String>(1);
        getAllVars0(sig);
        return sig;
    }

    /**
     * Puts revenue back to null and sets the inherited allowUpdate flag to true before the object
     * is reused.
     */
    public void reset() {
        this.revenue = null; 
        this.allowUpdate = true;
    }

    /**
     * A non-Double value fails the cast with ClassCastException, while null is stored as null.
     * Other names go to wrongRulesetParameter and leave revenue untouched.
     */
    public void put(String p, Object v)  {
        if (!"revenue".equals(p)) {
            super.wrongRulesetParameter(p);
        } else {
            this.revenue = (Double)v;
        }
    }
	private static EngineSignature initSignature() {
		EngineSignature.Parameter[] params = new EngineSignature.Parameter[1];
			// Declared as java.lang.Double with INOUT, matching the Revenue node, which lists
			// revenue as both its input and its output parameter.
			params[0] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, (String)null, (String)null, 0);
	    return new EngineSignatureImpl(params); 
	}
    
}
