/*
 * Describes the decision node named "Revenue based commissions", which takes revenue and quota as
 * inputs and has revenueBasedCommissions as its single output, each with a display label. The
 * constructor fixes the kind, the sequence hit policy, the name and the engine definition, then
 * builds the parameter arrays and label maps once, and the getters return those stored values.
 * createNodeInstance makes a new NodeInstanceImpl for each call, and that instance finds this node
 * again by its name.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions;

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
   * Static, so shared by every NodeImpl. Each constructor call stores the same Decision kind and
   * sequence policy again.
   */
  private static NodeKind _kind;

  private static HitPolicy _hitPolicy;

  /**
   * NodeInstanceImpl looks this node up by the same text, so the two must stay equal.
   */
  private String _name;

  private String _comments;

  private EngineDefinition _definition;

  private Map<java.lang.String, java.lang.String> nodeInputNamesMap;

  private String[] nodeInputParameters;

  private String[] nodeOutputParameters;

  private Map<java.lang.String, java.lang.String> nodeOutputNamesMap;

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

  public void setComments(String comments) {  
    this._comments = comments;  
  }

  public NodeImpl(EngineService[] engineServices) {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    _name = "Revenue based commissions";
    // The definition gets the services array passed to this constructor. NodeInstanceImpl later
    // asks it to create the rule engine.
    _definition = new SEQEngineDefinition(engineServices);
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }

  public EngineDefinition getDefinition() { 
    return _definition; 
  }

  public List<java.lang.String> getInputParameters() {

    // Arrays.asList gives a fixed-size view over the stored array. add or remove throw
    // UnsupportedOperationException, and set writes through to the array this node keeps.
    return Arrays.asList(nodeInputParameters);
  }

  public String[] initInputParameters() {

    return new String[] { 
      "revenue", 
      "quota"
    };
  }

  public Map<java.lang.String, java.lang.String> initOutputNamesMap() {

    HashMap<String, String> map = new HashMap<String, String>();
    // Keys are parameter names and values are display labels. The key set matches the outputs
    // array.
    map.put("revenueBasedCommissions", "Revenue based commissions");
    return map;
  }

  public String[] initOutputParameters() {

    return new String[] { 
      "revenueBasedCommissions"
    };
  }

  public Map<java.lang.String, java.lang.String> getInputNamesMap() {

    // Returns the stored map itself, not a copy made here, so changes by a caller show up in this
    // node.
    return nodeInputNamesMap;
  }

  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {

    // A new instance for each call, so the state of one run lives in that instance and not in this
    // node.
    return new NodeInstanceImpl(engineData, deciaEngine);
  }

  public Map<java.lang.String, java.lang.String> initInputNamesMap() {

    HashMap<String, String> map = new HashMap<String, String>();
    map.put("revenue", "Revenue");
    map.put("quota", "Quota");
    return map;
  }

  public Map<java.lang.String, java.lang.String> getOutputNamesMap() {

    return nodeOutputNamesMap;
  }

  public List<java.lang.String> getOutputParameters() {

    return Arrays.asList(nodeOutputParameters);
  }

}
