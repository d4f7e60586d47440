/*
 * Holds the single "transactions" value, a list of Transaction objects, that the rules engine
 * reads and writes for the Transactions step. It gives name-based get and put access plus a fixed
 * signature describing that value. The signature is built once when the class loads and is shared
 * by every instance. Callers set the list through put and read it through get, and reset returns
 * it to null.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Transactions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData{
    
        /**
         * Built once at class load by initSignature; getSignature returns this same object for
         * every instance.
         */
        public static final EngineSignature __signature=initSignature();
        public List<Transaction> transactions = null;
        
        @Override
        public EngineSignature getSignature() { return __signature; }
        
        public EngineData(RunContext runContext, EngineServices services){
            super(runContext, services);
        
        }
        
        
        /**
         * Passes a null run context to the main constructor.
         */
        public EngineData(EngineServices services){
            this(null, services);
        }
        
        
        @Override
        public Object get(String name){
            // "transactions" is the only known name; any other name goes to the base class's
            // wrongRulesetParameter, and its result is returned.
            if ("transactions".equals(name)) {
                return transactions;
            }
            return super.wrongRulesetParameter(name);
        }
        public ArrayList<String> getAllVars() {
            ArrayList<String> vars = new ArrayList<>(1);
            getAllVars0(vars);
            return vars;
        }
        
        @Override
        public void update() {
        }
        
        @Override
        public void reset(){
            // Returns the data to its starting state: no list, and allowUpdate set back to true.
            transactions = null;
            super.allowUpdate = true;
        }
        
        protected static void getAllVars0(ArrayList<String> vars){
            vars.add("transactions");
        }
        
        @Override
        public void put(String name, Object value){
            if ("transactions".equals(name)) {
                // The cast is checked only as far as List, so a value that is not a List fails
                // here with ClassCastException.
                transactions = ((java.util.List<decisions.compensation.commissions.data.Transaction>) value);
            } else {
                super.wrongRulesetParameter(name);
            }
        }
        
        private static EngineSignature initSignature() {
            
            EngineSignature.Parameter[] attrs = new EngineSignature.Parameter[1];
            // Declares one INOUT parameter named "transactions" whose type string matches the
            // field's declared type.
            attrs[0] = new EngineSignatureImpl.ParameterImpl("transactions", "java.util.List<decisions.compensation.commissions.data.Transaction>", InoutModifier.INOUT, null, null, 0);
            EngineSignatureImpl signature = new EngineSignatureImpl(attrs);
            return signature;
        }
        
}
