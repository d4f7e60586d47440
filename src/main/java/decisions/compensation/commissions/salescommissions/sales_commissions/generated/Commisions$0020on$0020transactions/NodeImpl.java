/*
 * Describes the decision node "Commisions on transactions" for the engine: a decision kind with a
 * sequence hit policy, its own SEQEngineDefinition built from the engine services, and the names
 * of its parameters. Revenue, quota and commission method are its inputs and the commission on
 * transactions is its only output, each mapped to a readable label. The constructor fills every
 * array and map, so the getters never return null, except getComments, which stays null until
 * setComments is called. createNodeInstance hands out a fresh NodeInstanceImpl for each call.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions;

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
     * Static, so kind and hit policy are the same for every instance.
     */
    private static NodeKind _kind = NodeKind.Decision;
    private static HitPolicy _hitPolicy = HitPolicy.sequence;
    /**
     * NodeInstanceImpl looks the node up by this exact string, so both must stay equal.
     */
    private String _name;
    private String _comments;
    private EngineDefinition _definition;  
  	
  	private String[] nodeInputParameters;
    private String[] nodeOutputParameters;

    private Map<String, String> nodeInputNamesMap;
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

    public void setComments(String comments) {
    	_comments = comments;	
    }

    public NodeImpl(EngineService [] engineServices) {
    	_name = "Commisions on transactions";
    	// Each node object gets its own engine definition, which node instances later use to
    	// create their rule engines.
    	_definition  = new SEQEngineDefinition(engineServices);
      	nodeInputParameters = initInputParameters();   	
    	nodeOutputParameters = initOutputParameters();
    	nodeInputNamesMap = initInputNamesMap();   	
    	nodeOutputNamesMap = initOutputNamesMap();
    }
       
    @Override
    public EngineDefinition getDefinition() {
    	return _definition;
    }
          
    @Override
    public List<String> getInputParameters() {
    	// The list is backed by the array, so set on it writes through, while add or remove throw
    	// UnsupportedOperationException.
    	return Arrays.asList(nodeInputParameters);
    }
    
    public String[] initInputParameters() {
    	 // These names must match the parameter names EngineData accepts; commisionsOnTransactions
    	 // is left out here because the node treats it only as output.
    	 String[] inputParameters = new String[]{"revenue", "quota", "commissionMethod"};
    	return inputParameters;
    }
      
    @Override
    public List<String> getOutputParameters() {
    	return Arrays.asList(nodeOutputParameters);
    }
    
    public String[] initOutputParameters() {
    	String[]  outputParameters = new String[]{"commisionsOnTransactions"};
    	return outputParameters;
    }
    
    @Override
    public Map<String, String> getInputNamesMap() {
    	// Returns the stored map itself, so a caller's changes affect this node.
    	return nodeInputNamesMap;
    }
    @Override
    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
    	return new NodeInstanceImpl(engineData, deciaEngine);
    }
    public Map<String, String> initInputNamesMap() {
    	 Map<String, String> namesMap = new HashMap<String, String>();
    	 // Keys are parameter names and values are the labels shown for them.
    	 namesMap.put("revenue", "Revenue");
    	 namesMap.put("quota", "Quota");
    	 namesMap.put("commissionMethod", "Commission method");
         return namesMap;
    }
      
    @Override
    public Map<String, String> getOutputNamesMap() {
    	return nodeOutputNamesMap;
    }
    
    public Map<String, String> initOutputNamesMap() {
    	 Map<String, String> namesMap = new HashMap<String, String>();
    	 namesMap.put("commisionsOnTransactions", "Commisions on transactions");
         return namesMap;
    }
    
}
