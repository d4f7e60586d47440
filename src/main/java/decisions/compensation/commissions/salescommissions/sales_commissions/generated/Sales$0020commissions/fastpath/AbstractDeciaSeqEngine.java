/*
 * Provides the base of a sequential rule engine that runs rules against a working-memory
 * collection and lets an execution controller halt it before each rule instance. A run is
 * bracketed by priorExecute and afterExecute. priorExecute clears the stop flag, raises the run
 * context's engine depth, copies the context's observers, and binds the engine data, working
 * memory and controller taken from the input. afterExecute sets the flag again. Because the flag
 * starts true, insert, retract, retractAll and stop throw IllegalStateException unless they are
 * called between those two calls. Subclasses build rule instances through getRuleInstance, which
 * returns null once the controller asks to stop.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.SequentialEngine;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.runtime.internal.EngineState;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine  extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {
	
	protected EngineData engineData;
	public RuleEngineDefinition _definition;
	protected Collection<Object> wm;
	protected ExecutionController _controller;
	protected RuleGroup group;  
	protected int ruleCounter;
	/**
	 * True whenever no run is active: set by the constructor, afterExecute, stop and a halting
	 * controller, and cleared only by priorExecute.
	 */
	protected boolean stop;
	protected String stopMessage;
	/**
	 * Holds the run context's engine depth as read before priorExecute increments it, or -1 when
	 * the input carries no run context.
	 */
	public int beforeEngineDepth;

	public final EngineServiceHandler serviceHandler;
	
	public RuleEngineDefinition getDefinition()  {
		return _definition;
	}

	public EngineState getState()  {
		return isEngineStopped() ? EngineState.STOPPED : EngineState.ONGOING;
	}

	public AbstractDeciaSeqEngine(RuleEngineDefinition definition, EngineService[] s) {
		super(definition, s); 
	  	_definition = definition;
		group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		// The engine starts stopped, so working-memory calls fail until priorExecute has run.
		stop = true;
		// Uses the inherited engineServices, so this must follow the super call.
		serviceHandler = createServiceHandler(engineServices);
	}

	public void note(String s) {
		note(this, s);
	}
	public String getStopMessage() {
		return stopMessage;
	}
	public void updateGeneratorsElement(Object g) {
	}	

	public RuleEngineInput createRuleEngineInput() {
		return new SeqEngineInputImpl(this);
	}
	public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
		return new SeqEngineInputImpl(this, (EngineData)data, false);
	}
	public RuleEngineInput createRuleEngineInput(RunContext rc) {
		return new SeqEngineInputImpl(this, rc);
	}
	public void updateData() {

	}
	
	/**
	 * Wraps the rule and its bound arguments with the current engine data. If a controller is set,
	 * its answer overwrites the stop flag, and a halt stores the controller's message and yields
	 * null instead of the instance. With no controller, the instance is returned and the stop flag
	 * is left unchanged.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> r, Object[] arguments) {
		RuleInstanceImpl<RuleProperties> ri = new RuleInstanceImpl<RuleProperties>(r, engineData, arguments);
		if (_controller != null) {
			// isOver returns false here, so the controller is told the run is not over unless a
			// subclass overrides it.
			stop = ((DeciaEngineExecutionControllerFactory.DeciaController)_controller).stopExecution( ri, isOver() );
			if (stop) {
				stopMessage = _controller.getStopMessage( ri );
				return (RuleInstanceImpl<RuleProperties>) null;
			}
		}
		return ri;
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> r, Object argument0) {
		return getRuleInstance(r, new Object[] { argument0 } );
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> r, Object argument0, Object argument1) {
		return getRuleInstance(r, new Object[] {  argument0, argument1 } );
	}		

	
	public RuleEngineOutput stepOneRule() {
		return null;
	}

	public Collection<Object> getWorkingMemory() {
		return wm;
	}

	/**
	 * Allowed only during a run; the object is added to the collection bound by priorExecute, and
	 * observers are then notified.
	 */
	public void insert(Object o) {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		getWorkingMemory().add(o);
		objectInserted(this, o);
	}

	public void update(Object o) {
		
	}

	/**
	 * The generated handler wires services into this engine before the handler object is built. An
	 * EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped
	 * in one.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine( services, this );
			return  new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException se) {
			throw se;
		} catch (Exception ex) {
			throw new EngineServiceRuntimeException ("Impossible to create engine services: ", ex);
		}
	}
	@SuppressWarnings("rawtypes")
	@Override
	public RuleEngineOutput executeFirstRule(RuleEngineInput ri) {
		throw new IllegalStateException("GBREP2005E: does not work on this kind of engine"); //$NON-NLS-1$
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

	public boolean isEngineStopped() {
		return stop;
	}

	public void retractAll() {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		Collection<Object> collection = getWorkingMemory();
		// A null working memory is skipped, but observers are still told that all objects were
		// retracted.
		if (collection != null) {
			collection.clear();
		}
		allObjectsRetracted(this);
	}
	/**
	 * Called after the engine called execute; marks the engine as stopped.
	 */
	public void afterExecute(RuleEngineInput ri) {
		stop = true;
	}
	/**
	 * Valid only during a run. It marks the engine stopped, records the message, notifies
	 * observers, then unwinds the current execution by throwing StopException, so it never returns
	 * normally.
	 */
	public void stop(String message) {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		stop = true;
		this.stopMessage = message;
		engineStopped(this, message);
		throw new StopException(message);
	}
	public void retract(Object o) {
		if (stop) {
			throw new IllegalStateException("Engine not running");
		}
		getWorkingMemory().remove(o);
		objectRetracted(this, o);
	}

	@Override
	public RunningEngineWithWorkingMemory getEngine() {
		return (RunningEngineWithWorkingMemory)this;
	}

	/**
	 * Called before the engine called execute. Sets up the run context, observers, engine data,
	 * working memory and execution controller from the input.
	 */
	public void priorExecute(RuleEngineInput ri) {
		// Cleared first so that working-memory calls made during setup and during the run are
		// accepted.
		stop = false;
		EngineServiceHandler.initDependantServices(this);
		// Stays -1 without a run context; otherwise a saved depth of 2, for example, leaves the
		// context reporting 3 after the increment.
		beforeEngineDepth = -1;
		if (ri.getData().getRunContext() != null) {
			beforeEngineDepth = ((RunContextImpl)ri.getData().getRunContext()).getEngineDepth();
			((RunContextImpl)ri.getData().getRunContext()).incrementEngineDepth();

			// Statement and evaluation observers registered on the run context are copied to the
			// delegate so they observe this engine's run.
			super.delegate.setObservers(((AbstractObservable)ri.getData().getRunContext()).getObservers(statementObserverClass), statementObserverClass);
			super.delegate.setObservers(((AbstractObservable)ri.getData().getRunContext()).getObservers(evaluationObserverClass), evaluationObserverClass);
			
		}
		initRunContextAsObservable(ri.getData().getRunContext());
		
		
		executionStarted(this, ri);
		this.engineData = (EngineData) ri.getData();
		// The input must be an EngineWithWorkingMemoryInput whose working memory is a
		// StandardWorkingMemory; otherwise these casts throw ClassCastException.
		setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput)ri).getWorkingMemory());
		// A null controller means getRuleInstance never halts the run by itself.
		_controller = ri.getExecutionController();
	}
	public boolean isOver() {
		return false;
	}

	/**
	 * Reset the rule counter and dependent services. This is an internal engine
	 * method.
	 */
	public void reset() {
		ruleCounter = 0;
		EngineServiceHandler.resetDependantServices(this);
	}
	public void setWorkingMemory(Collection<Object> objects) {
		this.wm = objects;
	}
	public void updateGenerators() {

	}
	public void updateGenerator(Object object) {

	}

}
