/*
 * Runs the "transaction" input-data node. `run` builds fresh `EngineData`, loads the caller's
 * input into it and tells the engine's observer that the node has started. It then calls the empty
 * `initialAction` hook, copies the "transaction" value into a one-entry result map, and reports
 * the node as ended in a `finally` block. That block fires the end notice even when the body
 * throws.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.transaction;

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

    public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        // The engine data must be this package's `EngineData`; anything else fails here with
        // `ClassCastException`.
        this.engineData = (EngineData)engineData;
        this.deciaEngine = (AbstractDeciaEngine)deciaEngine;
        // Looks up the node definition under the fixed name "transaction".
        this.node = this.deciaEngine.getDefinition().getNode("transaction");
    }

    /**
     * An empty protected hook, run inside the observer bracket before the result is read.
     */
    protected void initialAction() {
    }

    public Map<String, Object> run(Map<String, Object> inputData, RunContext runContext) throws EngineException {
        // Replaces the data given to the constructor, so each run starts from new data tied to
        // this run's context.
        this.engineData = new EngineData(runContext, this.deciaEngine);
        this.engineData.putAll(inputData);
        Map<String, Object> result = new HashMap<>();
        ((DeciaObserverManager)this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);

        try {
            this.initialAction();
            // The result holds only the "transaction" key; its value is null if the input did not
            // supply one.
            result.put("transaction", this.engineData.get("transaction"));
        } finally {
            ((DeciaObserverManager)this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
        }

        return result;
    }

    public Node getNode() {
        return this.node;
    }

    public com.ibm.rules.engine.runtime.EngineData getEngineData() {
        return this.engineData;
    }
}
