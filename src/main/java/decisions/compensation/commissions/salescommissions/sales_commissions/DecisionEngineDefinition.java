/*
 * Describes the commission decision engine: its signature, the nine nodes it is made of, and how
 * engines and service handlers are created from it. The constructor builds every node once, gives
 * each the same services array, and stores them in nodesMap under the names that
 * DecisionEngine.runAllNodes runs. The signature comes from EngineDataClass, the same data class
 * that engines of this definition fill in. Handler creation mirrors the engine's version but
 * initialises services against the definition.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions;

import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Transactions.NodeImpl;

import java.util.HashMap;

public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {
    @Override
    public EngineSignature getSignature() {
        // Static signature held by EngineDataClass, the data class that every engine input of this
        // decision is built on.
        return EngineDataClass.__signature;
    }


    public DecisionEngineDefinition(EngineService[] serviceList) {
        super(serviceList);
        // Runs after the parent constructor has received serviceList; the nodes get their services
        // back through getAllServices().
        createNodes();
    }

    @Override
    public DecisionEngine createEngine(EngineService... services) {
        return new DecisionEngine(this, services);
    }

    @Override
    public DecisionEngine createEngine() {
        // Uses an empty services array; this is the form Sales_commissions uses when it creates
        // its engines.
        return this.createEngine(new EngineService[0]);
    }

    private void createNodes() {
        EngineService[] services = getAllServices();
        // A fresh map each time, replacing whatever nodesMap held before.
        nodesMap = new HashMap<>();
        putNodes(services);
    }

    private void putNodes(EngineService[] services) {
        // Every node gets the same services array. The keys are the names
        // DecisionEngine.runAllNodes passes to runNode, so a key renamed here must be renamed
        // there too. Insertion order into this HashMap has no effect on run order, which comes
        // from runAllNodes.
        NodeImpl rtTransactionsNodeimpl = new NodeImpl(services);
        nodesMap.put("Transactions", rtTransactionsNodeimpl);

        // The simple name NodeImpl already refers to the imported Transactions node class, so this
        // node class and each later one is written with its full package name.
        decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.NodeImpl rtRevenueNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.NodeImpl(
                services);
        nodesMap.put("Revenue", rtRevenueNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.NodeImpl rtSales$0020commissionsNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.NodeImpl(
                services);
        nodesMap.put("Sales commissions", rtSales$0020commissionsNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.NodeImpl rtNew$0020account$0020bonusNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.NodeImpl(
                services);
        nodesMap.put("New account bonus", rtNew$0020account$0020bonusNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020accounts.NodeImpl rtNew$0020accountsNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020accounts.NodeImpl(
                services);
        nodesMap.put("New accounts", rtNew$0020accountsNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.NodeImpl rtCommisions$0020on$0020transactionsNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.NodeImpl(
                services);
        // The key keeps the exact spelling used in runAllNodes, or the lookup by that name would
        // not find this node.
        nodesMap.put("Commisions on transactions", rtCommisions$0020on$0020transactionsNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.NodeImpl rtIncentivesNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.NodeImpl(
                services);
        nodesMap.put("Incentives", rtIncentivesNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.Quota.NodeImpl rtQuotaNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.Quota.NodeImpl(
                services);
        nodesMap.put("Quota", rtQuotaNodeimpl);

        decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commission$0020method.NodeImpl rtCommission$0020methodNodeimpl = new decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commission$0020method.NodeImpl(
                services);
        nodesMap.put("Commission method", rtCommission$0020methodNodeimpl);
    }

    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
        try {
            // Services are initialised against this definition, where DecisionEngine initialises
            // them against a single engine.
            EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        } catch (EngineServiceRuntimeException engineServiceRuntimeException) {
            throw engineServiceRuntimeException;
        } catch (Exception exception) {
            // Any other failure is wrapped with a fixed message, and the original exception is
            // kept as the cause.
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", exception);
        }
    }
}
