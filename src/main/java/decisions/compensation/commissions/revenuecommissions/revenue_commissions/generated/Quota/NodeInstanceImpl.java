/*
 * Executes the Quota input-data node for one run. run loads the given inputs into a new EngineData
 * and tells the engine's observers the node started. It then copies the quota value into the
 * output map and reports node end in a finally block, even when a step throws. No rules are
 * evaluated, so the output is the quota input passed straight through.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Quota;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

 
  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  
	
      public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData data, DeciaEngine deciaExecutionState) { 
		       // The data must be this package's EngineData or the cast throws; run later replaces
		       // it with a new object.
		       engineData = (EngineData)data;	    
		       deciaEngine = (AbstractDeciaEngine)deciaExecutionState;
		       // The lookup uses a fixed name, which must equal the name NodeImpl sets for this
		       // node.
		       node = deciaEngine.getDefinition().getNode("Quota");

			}
			
	  //getInitialAction
	  protected void initialAction() {
		 return;
		 }
      
		//getExecution
		public Map<String,Object> run(	 Map<String,Object> inputs, RunContext runContext) throws EngineException  	
		{
		
		// A new EngineData for each call keeps values from an earlier run out of this one; the
		// engine state serves as its services.
		engineData = new EngineData(runContext, deciaEngine);
		((AbstractEngineData) engineData).putAll(inputs);
	    Map<String,Object> _output = new HashMap<String,Object>();
	    ((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node, engineData);
	   try {	
	   	 //runAction
		initialAction();
		
   	    // For example, inputs {quota=1200.0} give the output {quota=1200.0}, and inputs with no
   	    // quota key give {quota=null}.
   	    _output.put("quota", engineData.get("quota"));
	   }
	   finally {
         ((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine,  node, engineData);
        }  
	return _output ;
	
	
	}

			
  
	   public Node getNode() {  
	        return node;  
	    }  
	   public com.ibm.rules.engine.runtime.EngineData getEngineData() {  
	        return engineData;  
	    }
	 
  	     
		
}
