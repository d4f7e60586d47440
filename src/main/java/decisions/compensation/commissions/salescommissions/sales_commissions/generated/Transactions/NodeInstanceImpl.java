/*
 * Runs one pass of the Transactions step. It copies the incoming parameters into fresh engine data
 * and signals start and end to the decision engine around the step. It returns the "transactions"
 * value as the sole output. No rule logic runs between the two empty hook methods, so the list
 * comes out as it went in.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Transactions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance{
    
    private EngineData engineData;
    private AbstractDeciaEngine deciaEngine;
    private Node node;
    private RuleEngine ruleEngine;
    
    /**
     * Empty hooks that run calls, initialAction before finalAction; subclasses can override them.
     */
    protected void finalAction(){
    }
    
    protected void initialAction(){
    }
    
    @Override
    public java.util.Map<java.lang.String, java.lang.Object> run(java.util.Map<java.lang.String, java.lang.Object> inParams, RunContext runContext) throws EngineException{
        
        // Replaces the data given to the constructor, so each run starts from its own EngineData
        // built with this run's context, with the engine serving as its services.
        engineData = new EngineData(runContext, deciaEngine);
        engineData.putAll(inParams);
        
        java.util.Map<java.lang.String, java.lang.Object> outParams = new HashMap<>();
        
        // nodeEnded sits in the finally block so it is reported even if a hook or the output read
        // throws.
        deciaEngine.nodeStarted(deciaEngine, node, engineData);
        try{
            initialAction();
            
            finalAction();
            
            // Reads through EngineData.get, where "transactions" is the only accepted name.
            outParams.put("transactions", engineData.get("transactions"));
            
        }finally{
            deciaEngine.nodeEnded(deciaEngine, node, engineData);
        }
        
        return outParams;
        
    }
    
    public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        this.engineData = (EngineData) engineData;
        this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
        // Looks the node up by name, so this string must match the key the definition registers.
        node = this.deciaEngine.getDefinition().getNode("Transactions");
    }
    
    public Node getNode() { 
        return node; 
    }
    
    public com.ibm.rules.engine.runtime.EngineData getEngineData() { 
        return engineData; 
    }
    
}
