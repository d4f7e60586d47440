/*
 * Builds the revenue commissions decision graph once, inside the constructor. It creates three
 * node objects, each from its own package, and registers them in `nodesMap` under "Revenue",
 * "Quota" and "Revenue based commissions". Those are the exact names `DecisionEngine` passes to
 * `runNode`. The signature comes from `EngineDataClass`, and `createEngine` returns a
 * `DecisionEngine` bound to this definition. Service handler creation wraps unexpected failures in
 * `EngineServiceRuntimeException`.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineServiceHandlerImpl;

import decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue.NodeImpl;

import java.util.HashMap;

/**
 * The engine definition for the decision.
 * 
 */
public class DecisionEngineDefinition extends AbstractDeciaEngineDefinition {
	public EngineSignature getSignature() {
		return EngineDataClass.__signature;
	}

	public DecisionEngineDefinition(EngineService[] services) {
		super(services);
		// Runs after `super(services)`, because `createNodes` reads the services through
		// `getAllServices`.
		this.createNodes();
	}

	public DecisionEngine createEngine(EngineService... services) {
		return new DecisionEngine(this, services);
	}

	public DecisionEngine createEngine() {
		// With no services given, the engine is created with an empty service array.
		return this.createEngine(new EngineService[0]);
	}

	private void createNodes() {
		EngineService[] services = this.getAllServices();
		// A new map replaces any previous one, so calling this again rebuilds the node set from
		// scratch.
		this.nodesMap = new HashMap<String, Node>();
		this.createNodesWithServices(services);
	}

	private void createNodesWithServices(EngineService[] services) {
		// The imported `NodeImpl` is the one from the Revenue node's package; the other two nodes
		// use fully qualified names because their classes are also called `NodeImpl`.
		NodeImpl RevenueNodeImpl = new NodeImpl(services);
		this.nodesMap.put("Revenue", RevenueNodeImpl);
		decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.NodeImpl Revenue$0020based$0020commissionsNodeImpl 
			= new decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.NodeImpl(services);
		// The key must match the string in `DecisionEngine.runNodesInOrder` character for
		// character, spaces included, or the node cannot be found by name.
		this.nodesMap.put("Revenue based commissions", Revenue$0020based$0020commissionsNodeImpl);
		decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Quota.NodeImpl QuotaNodeImpl
			= new decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Quota.NodeImpl(services);
		this.nodesMap.put("Quota", QuotaNodeImpl);
	}

	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			// Uses the definition-level initialiser, whereas `DecisionEngine` calls
			// `initServicesInEngine` for the same services.
			EngineServiceHandlerImpl.initServicesInDefinition(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}
}
