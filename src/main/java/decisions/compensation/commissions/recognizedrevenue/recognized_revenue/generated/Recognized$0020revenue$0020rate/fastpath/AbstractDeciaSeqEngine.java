/*
 * Base class for one run of the sequential rule engine. It keeps the run's state: engine data,
 * working memory, execution controller, the full rule group, a rule counter and a stop flag.
 * priorExecute opens a run: it clears the stop flag, starts the dependent services, links
 * observers from any run context, then takes data, working memory and controller from the input.
 * afterExecute or stop closes the run. insert, retract, retractAll and stop work only while a run
 * is open and throw IllegalStateException at other times. getRuleInstance builds each rule
 * instance and lets the controller halt the run before the rule fires.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.SequentialEngine;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.runtime.internal.EngineState;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.RuleProperties;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData;

import java.util.Collection;

/**
 * Base class for the sequential rule engine.
 * It manages running rules of a specific project.
 * 
 */
public abstract class AbstractDeciaSeqEngine 
	extends AbstractDebugSeqEngineNotifier 
	implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory
{
	/**
	 * Set from the input in priorExecute and passed to every rule instance built by
	 * getRuleInstance.
	 */
	protected EngineData engineData; 
	public RuleEngineDefinition _definition;	
	protected Collection<Object> wm;
	/**
	 * Taken from the input in priorExecute; when it is null, getRuleInstance never halts the run.
	 */
	protected ExecutionController _controller;
	protected RuleGroup group;
	/**
	 * Cleared to 0 by reset.
	 */
	protected int ruleCounter;
	/**
	 * True whenever no run is open: set in the constructor, cleared by priorExecute, set again by
	 * afterExecute, stop, or a controller that halts the run.
	 */
	protected boolean stop;
	protected String stopMessage;
	/** engine depth of the run context before this engine started, -1 without run context */
	public int beforeEngineDepth;
    /**
     * Final and built once in the constructor, from the services the superclass constructor set
     * up.
     */
    public final EngineServiceHandler serviceHandler;
    
	public RuleEngineDefinition getDefinition() { 
		return this._definition; 
	} 
	
	public EngineState getState() {
	  return isEngineStopped()?EngineState.STOPPED:EngineState.ONGOING;
	}
	
	public AbstractDeciaSeqEngine(RuleEngineDefinition _definition, EngineService[] services) {
		super(_definition, services);
		this._definition  = _definition;
		// Every engine works on the full rule group of its definition.
		this.group        = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		// Starting stopped makes insert, retract, retractAll and stop throw until priorExecute
		// opens a run.
		this.stop=true;
		serviceHandler = createServiceHandler(engineServices);
	}

	@Override
	public void note(String aNote) {
		note(this, aNote);
	}

	public String getStopMessage() {
		return this.stopMessage;
	}
	
	
	public RuleEngineInput createRuleEngineInput() {
		return new SeqEngineInputImpl(this);
	}

	public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
    // The data must be this package's EngineData, or the cast throws ClassCastException; null data
    // is replaced by a fresh EngineData inside SeqEngineInputImpl. The input is created unmanaged.
    return new SeqEngineInputImpl(this, (decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData) data, false);		
  }
	
	public RuleEngineInput createRuleEngineInput(RunContext aRuncontext) {
		return new SeqEngineInputImpl(this, aRuncontext);
	}	
	

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] args) {
		// The instance carries the current engineData, so priorExecute must have run before rules
		// are instantiated.
		RuleInstanceImpl<RuleProperties> rinst = new RuleInstanceImpl<RuleProperties>(rule, this.engineData, args);		
		if (_controller != null) {
			// The controller must be a DeciaController, or the cast fails; isOver is always false
			// here. A true answer returns null with stopMessage set, and also leaves the engine in
			// the not-running state, so later insert or retract calls throw.
			stop = ((DeciaEngineExecutionControllerFactory.DeciaController) _controller).stopExecution(rinst, isOver());
			if (stop) {
				stopMessage = _controller.getStopMessage(rinst);
				return null;
			}
		}
		

		return rinst;
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object obj) {
		// One-fact form: the fact is wrapped in a one-element argument array.
		Object[] args = new Object[]{obj};
		return getRuleInstance(rule, args);
	}

	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object obj, Object obj1) {
		Object[] args = new Object[2];
		args[0] = obj;
		args[1] = obj1;
		return getRuleInstance(rule, args);
	}

	
	public Collection<Object> getWorkingMemory() {
		return wm;
	}

	public void insert(Object fact) {
		// Guard that requires an open run.
		if (this.stop) {
			throw new IllegalStateException("Engine not running");
		}
		getWorkingMemory().add(fact);
		// Observers are told only after the fact is in working memory.
		objectInserted(this, fact);
	}

	public void retract(Object fact) {
		if (this.stop) {
			throw new IllegalStateException("Engine not running");
		}
		getWorkingMemory().remove(fact);
		objectRetracted(this, fact);
	}

	public void update(Object obj) {

	
	}

	public void reset()
	{
		ruleCounter = 0;
		
		// Resets the services that depend on this engine; reset leaves the stop flag and the
		// working memory unchanged.
		EngineServiceHandler.resetDependantServices(this);
		return;

				
	}



	
	public RunningEngineWithWorkingMemory getEngine() {
		return (RunningRuleEngineWithWorkingMemory) this;
	}

	public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
		// This engine type does not support running a single first rule, so the call always
		// throws.
		throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
	}

	
	public RuleEngineOutput stepOneRule() {
		RuleEngineOutput output = null;	
	
		return output;
	}
	
	public void setWorkingMemory(Collection<Object> ws) {
		this.wm = ws;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return this.engineData;
	}

	public void updateData() {
	
	}

	public void updateGenerator(Object generator) {
		
	}

	public void updateGeneratorsElement(Object generator) {
		
	}
	
	public void updateGenerators() {
		
	}

	public void retractAll() {
		if (this.stop) {
			throw new IllegalStateException("Engine not running");
		}
		Collection<Object> l = this.getWorkingMemory();
		// A null working memory is skipped, but observers are still told that all objects were
		// retracted.
		if (l != null) {
			l.clear();
		}
		this.allObjectsRetracted(this);
	}

	public void afterExecute(RuleEngineInput input) {
		this.stop = true;
		
		return;

		
	}

	public boolean isEngineStopped() {
		return this.stop;
	}

	
	public void priorExecute(RuleEngineInput input) {
		// Opening the run first makes insert and retract legal inside the observer callbacks and
		// services that follow.
		this.stop = false;

		EngineServiceHandler.initDependantServices(this);
		/*
		 * sets observers of calling engine as observers of this engine if stacked engines and run context in input
		 */
		beforeEngineDepth = -1;
		// With a run context, the earlier depth is saved and the context depth is raised by one
		// (depth 0 becomes beforeEngineDepth 0 and context depth 1). Statement and evaluation
		// observers are then copied from the context, so the caller's observers also watch this
		// engine.
		if (input.getData().getRunContext() != null) {
			beforeEngineDepth = ((RunContextImpl)(input.getData().getRunContext())).getEngineDepth();
			((RunContextImpl)(input.getData().getRunContext())).incrementEngineDepth();
			delegate.setObservers(((AbstractObservable)(input.getData().getRunContext())).getObservers(statementObserverClass), statementObserverClass);
			delegate.setObservers(((AbstractObservable)(input.getData().getRunContext())).getObservers(evaluationObserverClass), evaluationObserverClass);
		}
		// Called even when the run context is null.
		this.initRunContextAsObservable(input.getData().getRunContext());
		// Observers are notified before engineData, the working memory and the controller are
		// taken from the input.
		this.executionStarted(this, input);
		
		this.engineData = (EngineData)input.getData();
		// The input must be an EngineWithWorkingMemoryInput whose working memory is a
		// StandardWorkingMemory; SeqEngineInputImpl creates one on first access.
		this.setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input).getWorkingMemory());
		_controller = input.getExecutionController();
		
		return;

	}
	
	public boolean isOver() {
		// Always false, so the controller's stop decision never sees the run as over.
		return false;
	}
	
	public void stop(String aMessage) {
		// Never returns normally: when no run is open it throws IllegalStateException. Otherwise
		// it closes the run, records the message, notifies observers and throws StopException to
		// unwind the rule execution.
		if (this.stop) {
			throw new IllegalStateException("Engine not running");
		}
		this.stop = true;
		this.stopMessage = aMessage;
		this.engineStopped(this, stopMessage);
		throw new StopException(aMessage);
	}

	
	/**
	 * Initialises the engine services and wraps them in a service handler.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
		try {
			// Same pattern as the definition's handler, but the services are initialised against
			// this engine rather than against the definition.
			EngineServiceHandlerImpl.initServicesInEngine(servicesImpl, this);
			return new EngineServiceHandlerImpl(servicesImpl);
		} catch (EngineServiceRuntimeException ex) {
			throw ex;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

}
