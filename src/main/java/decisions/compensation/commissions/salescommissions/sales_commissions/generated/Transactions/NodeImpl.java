/*
 * Describes the Transactions step of a decision graph to the engine: an input-data node with
 * sequence hit policy whose only input and output parameter is "transactions". The constructor
 * fills the parameter arrays and name maps once through the init methods, and the getters hand
 * back those stored values. When the engine runs the node it calls createNodeInstance, which pairs
 * the node with one run's engine data in a NodeInstanceImpl.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Transactions;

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
     * Static, so all instances share the kind and hit policy; every constructor call writes the
     * same values again.
     */
    private static NodeKind _kind;
    private static HitPolicy _hitPolicy;
    /**
     * Holds "Transactions", the same key NodeInstanceImpl passes to getNode to find this node.
     */
    private String _name;
    private String _comments;
    private EngineDefinition _definition;
    private Map<String, String> nodeInputNamesMap;
    private String [] nodeInputParameters;
    private String [] nodeOutputParameters;
    private Map<String, String> nodeOutputNamesMap;
    
    @Override
    public NodeKind getKind(){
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
    
    public String getComments(){
        return _comments;
    }
    
    public void setComments(String comments){
        _comments=comments;
    }
    
    /**
     * Each construction runs the init methods and builds fresh arrays and maps, so instances do
     * not share them.
     */
    public NodeImpl(EngineService[] services){
        _kind = NodeKind.InputData;
        _hitPolicy = HitPolicy.sequence;
        _name = "Transactions";
        nodeInputParameters = initInputParameters();
        nodeOutputParameters = initOutputParameters();
        nodeInputNamesMap = initInputNamesMap();
        nodeOutputNamesMap = initOutputNamesMap();
        
    }
    
    public EngineDefinition getDefinition(){
        return _definition;
    }
    
    @Override
    public List<String> getInputParameters() {
        // Arrays.asList gives a fixed-size view backed by the array: callers cannot add or remove
        // names, and a set on the list writes through to the node's array.
        return Arrays.asList(nodeInputParameters);
    }
    
    public java.lang.String[] initInputParameters(){
        
        return new java.lang.String[]{"transactions"};
        
    }
    
    @Override
    public List<String> getOutputParameters() {
        return Arrays.asList(nodeOutputParameters);
    }
    
    public java.lang.String[] initOutputParameters(){
        
        return new java.lang.String[]{"transactions"};
        
    }
    
    @Override
    public Map<String, String> getInputNamesMap() {
        return nodeInputNamesMap;
    }
    
    /**
     * Maps the parameter name "transactions" to the node name "Transactions"; the output map below
     * holds the same single entry in a separate HashMap.
     */
    public java.util.Map<java.lang.String, java.lang.String> initInputNamesMap(){
        java.util.Map<java.lang.String, java.lang.String> map = new HashMap<>();
        
        map.put("transactions", "Transactions");
        return map;
        
    }
    
    @Override
    public Map<String, String> getOutputNamesMap() {
        return nodeOutputNamesMap;
    }
    
    public java.util.Map<java.lang.String, java.lang.String> initOutputNamesMap(){
        java.util.Map<java.lang.String, java.lang.String> map = new HashMap<>();
        
        map.put("transactions", "Transactions");
        return map;
        
    }
    
    @Override
    public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine){
        // Makes a new instance on each call; its constructor casts engineData to this package's
        // EngineData and the engine to AbstractDeciaEngine, so any other types fail there with
        // ClassCastException.
        return new NodeInstanceImpl(engineData, deciaEngine);
    }
    
}
