/*
 * Runs one pass of the "Quota" input node. run creates new EngineData from the caller's
 * parameters, tells the engine's observer manager when the node starts and ends, and returns a
 * fresh map with only the quota entry; no value is computed here.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Quota;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;
  
  

  public NodeInstanceImpl(final com.ibm.rules.engine.runtime.EngineData parentEngineData, final DeciaEngine parentDeciaEngine) {
      super();
    
      // The casts require this package's EngineData and an AbstractDeciaEngine; other types throw
      // ClassCastException.
      this.engineData=(EngineData)parentEngineData;
      this.deciaEngine=(AbstractDeciaEngine)parentDeciaEngine;
      this.node=this.deciaEngine.getDefinition().getNode("Quota");
  }

  protected void initialAction() {
      // InputData
  }
  

@SuppressWarnings({ "nls", "rawtypes" })
public Map<String, Object> run(final Map<String, Object> mainParameters, final RunContext runContext) throws EngineException {
    // A fresh EngineData per run keeps one run's values out of the next; getEngineData returns it
    // after the run.
    this.engineData=new EngineData(runContext, deciaEngine);
    this.engineData.putAll(mainParameters);
    final Map returnedParameterMap=new HashMap<String,Object>() ;
    ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);
    // Because nodeEnded is in finally, every started node is also reported as ended, even if
    // reading quota throws.
    try{
        initialAction();
          returnedParameterMap.put("quota" ,engineData.get("quota"));
    }finally{
        ((DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
      }

      return returnedParameterMap;
}
  
 public Node getNode() {
      return this.node;
  }
  
  public com.ibm.rules.engine.runtime.EngineData  getEngineData() {
      return this.engineData;
  }
}
