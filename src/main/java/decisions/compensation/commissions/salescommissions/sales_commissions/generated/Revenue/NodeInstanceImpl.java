/*
 * Runs one evaluation of the Revenue node. run creates rule input from the context, clears
 * revenue, executes the rule engine, and then defaults revenue to zero if no rule set it. It
 * returns the result in a one-entry map. Observer callbacks on the decision engine bracket the
 * whole node run and the default-value step, and the node-ended callback fires even when rule
 * execution throws.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

  private EngineData engineData;
  private AbstractDeciaEngine deciaEngine;
  private Node node;
  private RuleEngine ruleEngine;

  public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData,DeciaEngine deciaEngine) {
    this.engineData = (EngineData)engineData;
    this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
    // Looks the node up by name in the decision engine's definition, then asks that node's
    // definition for a fresh rule engine built with the decision engine's services.
    this.node = this.deciaEngine.getDefinition().getNode("Revenue");
    this.ruleEngine = ((AbstractNode)this.node).getDefinition().createEngine(this.deciaEngine.getServices());
  }

  protected void finalAction() {
    // if revenue is not set by rules, we consider it as zero
    // This has no effect if rule revenue has written a value to the clean slate
    // data.
    if (engineData.revenue == null) {
      ((DeciaObserverManager) this.deciaEngine).defaultValueStarted(
        this.deciaEngine, this.node, this.engineData);
      // Any exception in the default step is reported to observers. An EngineException is rethrown
      // as it is, any other exception is wrapped in EngineExecutionException, and
      // defaultValueEnded always fires.
      try {
        engineData.revenue = 0.d;
      } catch (final EngineException e) {
        ((DeciaObserverManager) this.deciaEngine)
          .exceptionRaisedInDefaultValue(
            this.deciaEngine, this.node, e, false);
        throw e;
      } catch (final Exception e) {
        ((DeciaObserverManager) this.deciaEngine)
          .exceptionRaisedInDefaultValue(
            this.deciaEngine, this.node, e, false);
        throw new EngineExecutionException(e, new Location[0]);
      } finally {
        ((DeciaObserverManager) this.deciaEngine).defaultValueEnded(
          this.deciaEngine, this.node, this.engineData);
      }
    }
  }

  protected void initialAction() {
    // clear revenue so that no value remains from a previous run
    engineData.put("revenue", null );
  }

  public Map<String, Object> run(Map<String, Object> parameters, RunContext context) throws EngineException{
    final RuleEngineInput ruleInput = (RuleEngineInput) ((Engine) this.ruleEngine).createInput(context);
    // Replaces the field with the new input's data, so initialAction, finalAction and
    // getEngineData work on this run's data rather than on the data given to the constructor.
    this.engineData = (EngineData) ruleInput.getData();
    ruleInput.setParameters(parameters);
    HashMap<String, Object> returnedMap = new HashMap<String, Object>();
    ((DeciaObserverManager) this.deciaEngine).nodeStarted(
      this.deciaEngine, this.node, this.engineData);
    try {
      // Clearing revenue before execution lets finalAction tell an unset revenue (null) from a
      // computed one. For example, an empty transactions list still gets 0.0 from the rule, while
      // a null list makes the rule skip and the default supplies 0.0.
      initialAction();
      EngineOutput ruleOutput = this.ruleEngine.execute(ruleInput);
      finalAction();
      // Reads revenue back through the engine output's data rather than from the field.
      returnedMap.put("revenue", ruleOutput.getData().get("revenue") );
    } finally {
      ((DeciaObserverManager) this.deciaEngine).nodeEnded(
        this.deciaEngine, this.node, this.engineData);
    }
    return returnedMap;
  }

  public Node getNode() {
    return this.node;
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return this.engineData;
  }
}
