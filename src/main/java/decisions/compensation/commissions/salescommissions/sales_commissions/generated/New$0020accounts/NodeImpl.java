/*
 * Describes the "New accounts" node of a decision model: an InputData node that takes in and gives
 * back the one parameter newAccounts. The constructor fills the parameter arrays and both name
 * maps through the init methods, and the getters return those objects afterwards.
 * createNodeInstance pairs the node with its runtime counterpart, which looks the node up again by
 * the name "New accounts", so the two strings must stay equal.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020accounts;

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
   * Static, so shared by all instances of this class; each constructor call assigns the same two
   * values again.
   */
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;

  private String _name;
  private String _comments;

  private EngineDefinition _definition;

	private Map<String,String> nodeInputNamesMap ;
	private String[] nodeInputParameters;
	private String[] nodeOutputParameters;
	private Map<String,String> nodeOutputNamesMap;
  
  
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


  public NodeImpl(final EngineService[] servicesList) {
    super();

    NodeImpl._kind = NodeKind.InputData;
    NodeImpl._hitPolicy = HitPolicy.sequence ;
    this._name = "New accounts";
	// Each init method builds new objects on every call, so calling one later returns a copy and
	// leaves the node's own arrays and maps untouched.
	nodeInputParameters=initInputParameters();
    nodeOutputParameters=initOutputParameters();
    nodeInputNamesMap=initInputNamesMap();
    nodeOutputNamesMap=initOutputNamesMap() ; 
      }

  public EngineDefinition getDefinition() {
    return _definition;
  }
  
	public List<String> getInputParameters() {
		// Arrays.asList wraps the array without copying it, so set on the returned list writes
		// into the node's array, while add or remove throw UnsupportedOperationException.
		return Arrays.asList(nodeInputParameters);
	}
	public List<String> getOutputParameters() {
		return Arrays.asList(nodeOutputParameters);
	}
  
  
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData parentEngineData, DeciaEngine parentDeciaEngine) {
        return new NodeInstanceImpl(parentEngineData, parentDeciaEngine);
  }
  
  public Map<String,String> getInputNamesMap(){
    return this.nodeInputNamesMap;
  }
  public Map<String,String> getOutputNamesMap(){
    return this.nodeOutputNamesMap;
  }

 public String[] initInputParameters(){
      String[] nodeInputParameters=new String[1];
      nodeInputParameters[0]="newAccounts";
      return nodeInputParameters;
  }
  
  public String[] initOutputParameters(){
    String[] nodeOutputParameters=new String[1];
      nodeOutputParameters[0]="newAccounts";
      return nodeOutputParameters;
}
///////////////////////////// nodeNamesMap ///////////////////
@SuppressWarnings("nls")
  public Map<String,String> initOutputNamesMap(){
    final Map<String,String> nodeOutputNamesMap=new HashMap<>();
      // Keys are parameter names and values are the node's display name; the input map below holds
      // the same single pair in a separate HashMap.
      nodeOutputNamesMap.put("newAccounts","New accounts");
      return nodeOutputNamesMap;
  }

@SuppressWarnings("nls")
  public Map<String,String> initInputNamesMap(){
    final Map<String,String> nodeInputNamesMap=new HashMap<>();
      nodeInputNamesMap.put("newAccounts","New accounts");
      return nodeInputNamesMap;
}


}
