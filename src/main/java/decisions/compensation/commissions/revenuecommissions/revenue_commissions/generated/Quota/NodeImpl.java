/*
 * Describes the Quota node of the decision model as an input-data node. It carries the node's
 * kind, hit policy, name and the parameter lists that name the engine variable the node reads and
 * writes. The constructor fills the one-entry input and output arrays and the two name maps, which
 * pair the variable quota with the node name Quota. The getters hand these to the engine.
 * createNodeInstance is how a run gets a NodeInstanceImpl that executes this node against engine
 * data and engine state.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Quota;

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

public class NodeImpl extends AbstractNode{

	/**
	 * _kind and _hitPolicy are static, so every constructor call writes the same values into
	 * fields shared by all instances of this class.
	 */
	private static NodeKind _kind;
	private static HitPolicy _hitPolicy;
	/**
	 * Set to "Quota" by the constructor, the same name NodeInstanceImpl uses to look this node up
	 * in the engine definition.
	 */
	private String _name;
	private String _comments;
	private EngineDefinition _definition;
	private Map<String, String> nodeInputNamesMap;
	private String[] nodeInputParameters; 
	private String[] nodeOutputParameters; 
	private Map<String, String> nodeOutputNamesMap;

	
	@Override
	 public NodeKind getKind() {
		 return _kind;
	 }
	 
	@Override
	 public HitPolicy getHitPolicy() {
		return _hitPolicy;
	 }
	 
	@Override
	 public String getName() {		
		 return _name;
	 }
	 
	 public String getComments() {
		 return _comments;
	 }
	 
	 public void setComments(String comment) {
		 this._comments = comment;	
	 }
	 	 
	 //initializeNode
	 public NodeImpl(EngineService[] services) {   
	 _kind			=	NodeKind.InputData;
	 _hitPolicy		=	HitPolicy.sequence;
	 _name			=	"Quota";
	
	
	  // Each init method builds and returns a new array or map without reading the others, so the
	  // order of these four calls does not change the result.
	  this.nodeInputParameters = initInputParameters(); 
	  this.nodeOutputParameters = initOutputParameters(); 
	  this.nodeInputNamesMap = initInputNamesMap(); 
	  this.nodeOutputNamesMap = initOutputNamesMap();
	 
	 
	}
	
	//initializeNodeInstance
	@Override
	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData data, DeciaEngine deciaExecutionState) {
		// Each call creates a new instance, which fetches this node again by the name "Quota" from
		// the engine's definition instead of receiving this object.
		return new NodeInstanceImpl(data, deciaExecutionState);
	}

	@Override
	public EngineDefinition getDefinition() {
		return _definition;
	}
	
	@Override
	public Map<String,String> getInputNamesMap() {
		return nodeInputNamesMap;
	}

	@Override
	public List<String>getInputParameters() {
		// Arrays.asList wraps the array without copying, so the list has a fixed size and any set
		// on it writes through to nodeInputParameters.
		return Arrays.asList(nodeInputParameters);
	}
	
 //TDInputNode
	public String[] initInputParameters() {   
		 String []inputParameters = new String[1];	 
		 // The single input is the variable quota, the only name EngineData accepts in get and
		 // put.
		 inputParameters[0] = "quota";	 
		 return inputParameters;
	}
		 
			
	//TDOutputNode  
	public String[] initOutputParameters() {   
		 String []outputParameters = new String[1];	 
		 outputParameters[0] = "quota";	 
		 return outputParameters;
	}
	
	//TDInputNode
	public Map<String,String> initInputNamesMap() {   
		 Map<String,String> inputNamesMap = new HashMap<String,String>();	 
		 // The key is the same variable name listed by initInputParameters, and the value is the
		 // node name set in the constructor.
		 inputNamesMap.put("quota","Quota");	 
		 return inputNamesMap;
	}
	
			
	//TDOutputNode  
	public Map<String,String> initOutputNamesMap() {   
		 Map<String,String> outputNamesMap = new HashMap<String,String>();	 
		 // Same pairing as the input map, because the node outputs the very variable it takes in.
		 outputNamesMap.put("quota","Quota");	 
		 return outputNamesMap;
	}
	  
	 
	 public Map<String,String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}

	
		@Override
	public List<String>getOutputParameters(){
		// The same fixed-size, array-backed view as getInputParameters.
		return Arrays.asList(nodeOutputParameters);
	}


}
