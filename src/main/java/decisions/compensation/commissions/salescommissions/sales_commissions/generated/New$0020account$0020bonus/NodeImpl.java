/*
 * Describes the "New account bonus" decision node: a Decision kind with a sequence hit policy,
 * backed by an SEQEngineDefinition built from the given services. It declares one input,
 * newAccounts, and one output, newAccountBonus, each mapped to a display label. The constructor
 * fills every array and map once, and the getters then hand out those stored objects.
 * NodeInstanceImpl looks the node up by this name and creates its rule engine from getDefinition.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus;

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

public class NodeImpl
  extends AbstractNode
{
  
  /**
   * Static, yet assigned on each constructor call, so all instances share it and it stays null
   * until the first NodeImpl is built.
   */
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;

  public NodeKind getKind() {
    return _kind;
  }

  public HitPolicy getHitPolicy() {
    return _hitPolicy;
  }

  private String _name = "New account bonus";

  public String getName() {
    return _name;
  }
  
  private String _comments;

  public String getComments() {
    return _comments;
  }

  public void setComments(String comments) {
    this._comments = comments;
  }
  private EngineDefinition _definition;
  private Map<String, String> nodeInputNamesMap;
  private Map<String, String> nodeOutputNamesMap;
  private String[] nodeInputParameters;
  private String[] nodeOutputParameters;

  public EngineDefinition getDefinition() {
    return _definition;
  }

  public NodeImpl(EngineService[] services) {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    this._definition = new SEQEngineDefinition(services);
    this.nodeInputParameters = initInputParameters();
    this.nodeOutputParameters = initOutputParameters();
    this.nodeInputNamesMap = initInputNamesMap();
    this.nodeOutputNamesMap = initOutputNamesMap();
  }

  /**
   * Arrays.asList gives a fixed-size view over the stored array: set writes through to it, while
   * add or remove throws UnsupportedOperationException.
   */
  public List<String> getInputParameters() {
    return Arrays.asList(this.nodeInputParameters);
  }

  public String[] initInputParameters() {
    String[] varNames = new String[1];
    varNames[0] = "newAccounts";

    return varNames;
  }

  /**
   * Returns the stored HashMap itself, so changes a caller makes persist in this node.
   */
  public Map<String, String> getInputNamesMap() {
    return this.nodeInputNamesMap;
  }

  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
    return new NodeInstanceImpl(engineData, deciaEngine);
  }

  public Map<String, String> initInputNamesMap() {
    Map<String, String> nameMap = new HashMap<>();
    // Keys are the variable names EngineData uses; values are the labels shown for them.
    nameMap.put("newAccounts", "New accounts");

    return nameMap;
  }

  public Map<String, String> getOutputNamesMap() {
    return this.nodeOutputNamesMap;
  }

  public List<String> getOutputParameters() {
    return Arrays.asList(this.nodeOutputParameters);
  }

  public String[] initOutputParameters() {
    String[] varNames = new String[1];
    varNames[0] = "newAccountBonus";
    return varNames;
  }

  public Map<String, String> initOutputNamesMap() {
    Map<String, String> nameMap = new HashMap<>();
    nameMap.put("newAccountBonus", "New account bonus");
    return nameMap;
  }
}
