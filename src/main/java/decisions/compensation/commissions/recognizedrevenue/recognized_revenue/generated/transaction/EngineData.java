/*
 * Holds the single "transaction" parameter for one run of a rule engine and gives access to it by
 * name. `get` and `put` accept only that name and send any other name to `wrongRulesetParameter`.
 * The static signature, built once when the class loads, declares the parameter as an in-out
 * `Transaction`. `reset` clears the value and turns updates back on, while `update` does nothing.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.transaction;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {
    public static final EngineSignature __signature = initSignature();
    public Transaction transaction = null;

    public EngineSignature getSignature() {
        return __signature;
    }

    public EngineData(RunContext runContext, EngineServices engineServices) {
        super(runContext, engineServices);
    }

    public EngineData(EngineServices engineServices) {
        this((RunContext)null, engineServices);
    }

    public Object get(String name) {
        // Any name other than "transaction" (including null) is passed to `wrongRulesetParameter`,
        // and whatever that call returns becomes the result.
        return "transaction".equals(name)?this.transaction:this.wrongRulesetParameter(name);
    }

    public ArrayList<String> getAllVars() {
        // A capacity of 1 fits the one name that `getAllVars0` adds.
        ArrayList list = new ArrayList(1);
        getAllVars0(list);
        return list;
    }

    public void update() {
    }

    public void reset() {
        this.transaction = null;
        // Sets the inherited `allowUpdate` flag back to true, so a reset instance starts again
        // with updates allowed.
        super.allowUpdate = true;
    }

    protected static void getAllVars0(ArrayList<String> vars) {
        vars.add("transaction");
    }

    public void put(String key, Object val) {
        if(!"transaction".equals(key)) {
            this.wrongRulesetParameter(key);
        } else {
            // Null is stored as is; a non-null value that is not a `Transaction` throws
            // `ClassCastException` from this cast.
            this.transaction = (Transaction)val;
        }

    }

    private static EngineSignature initSignature() {
        // `INOUT` marks the parameter as both read by the engine and handed back to the caller.
        EngineSignature.Parameter[] params = new EngineSignature.Parameter[]{new EngineSignatureImpl.ParameterImpl("transaction", "decisions.compensation.commissions.data.Transaction", InoutModifier.INOUT, (String)null, (String)null, 0)};
        return new EngineSignatureImpl(params);
    }
}
