/*
 * Defines the tiered-commission decision: its signature comes from EngineDataClass, it registers
 * the four graph nodes by name, and it creates DecisionEngine instances and engine service
 * handlers. The constructor lets the base class take the services first and then builds the node
 * map. As a result, nodes are created once per definition, and every engine it creates is handed
 * this definition.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.NodeImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition{
    
    public EngineSignature getSignature() {
        return EngineDataClass.__signature;
    }
    
    public DecisionEngineDefinition(EngineService[] engineServices) {
        super(engineServices);
        // Runs after super(engineServices), whose services createNodes reads back through
        // getAllServices.
        createNodes();
    }
    
    public DecisionEngine createEngine(EngineService ... engineServices){
        return new DecisionEngine(this, engineServices);
    }
    
    public DecisionEngine createEngine(){
        // Passes an empty array rather than null, so the varargs form receives no services.
        return createEngine(new EngineService[0]);
    }
    
    private void createNodes()
    {
        EngineService[] engineServices = getAllServices();
        // Gives each definition its own map; nodes go in under the same names that runNodes_0 in
        // DecisionEngine passes to runNode.
        nodesMap = new HashMap<>();
        
        
        createNodes_0(engineServices);
    }
    private void createNodes_0(EngineService[] engineServices)
    {
        Node node = null;
        
        // NodeImpl here is the Tiers node imported above; the other nodes use full class names
        // because several classes share that simple name.
        node = new NodeImpl(engineServices);
        nodesMap.put("Tiers", node);
        
        node = new decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Revenue.NodeImpl(engineServices);
        nodesMap.put("Revenue", node);
        
        node = new decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Quota.NodeImpl(engineServices);
        nodesMap.put("Quota", node);
        
        node = new decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.NodeImpl(engineServices);
        nodesMap.put("Tiered commissions", node);
        
    }
    
    
    /**
     * Follows the same pattern as DecisionEngine.createServiceHandler, but sets the services up in
     * the definition rather than in an engine.
     */
    public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices){
        try {
            EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        } catch (EngineServiceRuntimeException ex){
            throw ex;
        } catch (Exception ex) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
        }
    }
}
