/*
 * Describes an input-data node named "transaction" within a decision graph. Its one input
 * parameter and its one output parameter are both "transaction", and both name maps send that name
 * to itself. The constructor fills the arrays and maps through the `init` methods, and the getters
 * then hand them out. `createNodeInstance` builds the `NodeInstanceImpl` that does the actual work
 * for each run. The kind and hit policy live in static fields, so all instances of this class
 * share them.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.transaction;

import com.ibm.rules.engine.decia.runtime.HitPolicy;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.NodeKind;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeImpl extends AbstractNode {
    /**
     * Static, yet assigned in every constructor call, so this stays null until the first
     * `NodeImpl` is built and then holds the same value for all instances.
     */
    private static NodeKind _kind;
    private static HitPolicy _hitPolicy;
    private String _name;
    private String _comments;
    private EngineDefinition _definition;
    private Map<String, String> nodeInputNamesMap;
    private String[] nodeInputParameters;
    private String[] nodeOutputParameters;
    private Map<String, String> nodeOutputNamesMap;

    public NodeKind getKind() {
        return _kind;
    }

    public HitPolicy getHitPolicy() {
        return _hitPolicy;
    }

    public String getName() {
        return _name;
    }

    public String getComments() {
        return _comments;
    }

    /**
     * The only way `_comments` gets a value; until this is called, `getComments` returns null.
     */
    public void setComments(String _comments) {
        this._comments = _comments;
    }

    /**
     * The arrays and name maps must be filled here, because the getters return them directly and
     * would otherwise return null.
     */
    public NodeImpl(EngineService[] engineServices) {
        _kind = NodeKind.InputData;
        _hitPolicy = HitPolicy.sequence;
        _name = "transaction";
        this.nodeInputParameters = this.initInputParameters();
        this.nodeOutputParameters = this.initOutputParameters();
        this.nodeInputNamesMap = this.initInputNamesMap();
        this.nodeOutputNamesMap = this.initOutputNamesMap();
    }

    public EngineDefinition getDefinition() {
        return this._definition;
    }

    public List<String> getInputParameters() {
        // `Arrays.asList` gives a fixed-size view backed by the node's array: `set` writes through
        // to the node, and `add` or `remove` throw `UnsupportedOperationException`.
        return Arrays.asList(this.nodeInputParameters);
    }

    public String[] initInputParameters() {
        String[] nodeInputParameters = new String[]{"transaction"};
        return nodeInputParameters;
    }

    /**
     * Maps each output name to the name under which it is published; here "transaction" maps to
     * itself.
     */
    public Map<String, String> initOutputNamesMap() {
        Map<String, String> outputNamesMap = new HashMap<>();
        outputNamesMap.put("transaction", "transaction");
        return outputNamesMap;
    }

    public String[] initOutputParameters() {
        String[] nodeOutputParameters = new String[]{"transaction"};
        return nodeOutputParameters;
    }

    public Map<String, String> getInputNamesMap() {
        // Returns the node's own map rather than a copy, so changes made by a caller alter the
        // node.
        return this.nodeInputNamesMap;
    }

    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
        // Each call creates a new instance bound to the given engine data and engine; the instance
        // does not reuse any earlier one.
        return new NodeInstanceImpl(engineData, deciaEngine);
    }

    public Map<String, String> initInputNamesMap() {
        Map<String, String> inputNamesMap = new HashMap<>();
        inputNamesMap.put("transaction", "transaction");
        return inputNamesMap;
    }

    public Map<String, String> getOutputNamesMap() {
        return this.nodeOutputNamesMap;
    }

    public List<String> getOutputParameters() {
        return Arrays.asList(this.nodeOutputParameters);
    }
}
