/*
 * A sequential rule engine base that keeps a stop flag, a working-memory collection, the current
 * engine data and an optional execution controller. A run opens with priorExecute, which clears
 * the flag, initialises dependant services, raises the run context's engine depth and takes data,
 * working memory and controller from the input. The run closes with afterExecute, which sets the
 * flag again. insert, retract and retractAll throw while the flag is set. Rule instances come from
 * getRuleInstance, which lets the controller halt the run before each instance. Input objects for
 * a run are built as SeqEngineInputImpl around this engine.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.fastpath;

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
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory,
		EngineServiceHandlerFactory {

	/**
	 * Assigned in priorExecute from the input's data and handed to every rule instance; null
	 * before the first run.
	 */
	protected EngineData engineData;

	public RuleEngineDefinition _definition;

	public RuleEngineDefinition getDefinition() {
		return _definition;
	}

	/**
	 * The state is derived only from the stop flag, so a newly built engine reports STOPPED until
	 * priorExecute runs.
	 */
	public EngineState getState() {
		return isEngineStopped() ? EngineState.STOPPED : EngineState.ONGOING;
	}

	/**
	 * Replaced by the input's working memory in priorExecute; insert and retract change this
	 * collection directly.
	 */
	protected Collection<Object> wm;

	/**
	 * May be null, in which case getRuleInstance never halts the run.
	 */
	protected ExecutionController _controller;

	public AbstractDeciaSeqEngine(RuleEngineDefinition ruleEngineDefinition, EngineService[] engineService) {
		super(ruleEngineDefinition, engineService);
		this._definition = ruleEngineDefinition;
		// getDefinition reads _definition, so the assignment on the previous line must come first.
		this.group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		// The engine starts stopped, so insert, retract, retractAll and stop throw until
		// priorExecute clears the flag.
		this.stop = true;
		// serviceHandler is final, so it has to be assigned here, after the services are available
		// from the superclass constructor.
		this.serviceHandler = createServiceHandler(engineServices);
	}

	@Override
	public void note(String note) {
		// Passes this engine as the source to the notifier's two-argument note.
		this.note(this, note);
	}

	protected RuleGroup group;

	/**
	 * Set back to zero by reset; no other method here changes it.
	 */
	protected int ruleCounter;

	protected boolean stop;
	protected String stopMessage;

	public String getStopMessage() {
		return stopMessage;
	}

	public void updateGeneratorsElement(Object object) {
	}

	public RuleEngineInput createRuleEngineInput() {
		return new SeqEngineInputImpl(this);
	}

	public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData inputData) {
		// The cast requires this package's EngineData; a null value is replaced by fresh
		// EngineData inside SeqEngineInputImpl, and the input is built non-sticky.
		return new SeqEngineInputImpl(this, (EngineData) inputData, false);
	}

	public RuleEngineInput createRuleEngineInput(RunContext runContext) {
		return new SeqEngineInputImpl(this, runContext);
	}

	public void updateData() {
	}

	/**
	 * Each call overwrites stop with the controller's answer, so a false answer also reopens the
	 * engine; isOver always reports false here. On a halt, the stop message is kept and null is
	 * returned, so callers must skip a null instance.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] args) {
		RuleInstanceImpl<RuleProperties> instance = new RuleInstanceImpl<RuleProperties>(rule, engineData, args);
		if (_controller != null) {
			stop = ((DeciaEngineExecutionControllerFactory.DeciaController) _controller).stopExecution(instance, isOver());
			if (stop) {
				stopMessage = _controller.getStopMessage(instance);
				return null;
			}
		}
		return instance;
	}

	/**
	 * Wraps the single object in a one-element argument array.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object object) {
		return getRuleInstance(rule, new Object[] { object });
	}

	/**
	 * Wraps the two objects, in order, in a two-element argument array.
	 */
	protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object object1, Object object2) {
		return getRuleInstance(rule, new Object[] { object1, object2 });
	}

	public RuleEngineOutput stepOneRule() {
		return null;
	}

	public Collection<Object> getWorkingMemory() {
		return wm;
	}

	public void insert(Object object) {
		if (stop)
			throw new IllegalStateException("Engine not running");

		// Observers are told only after the object is in working memory.
		getWorkingMemory().add(object);
		objectInserted(this, object);
	}

	public void update(Object object) {
	}

	/**
	 * Services are initialised on this engine before the handler is built. An
	 * EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped
	 * in one, so callers see only that type.
	 */
	public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
			return new EngineServiceHandlerImpl(engineServices);
		} catch (EngineServiceRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
		throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

	public boolean isEngineStopped() {
		return stop;
	}

	public void retractAll() {
		if (stop)
			throw new IllegalStateException("Engine not running");
		Collection<Object> objects = getWorkingMemory();
		// With no working memory nothing is cleared, but observers still receive the retract-all
		// notice.
		if (objects != null)
			objects.clear();
		allObjectsRetracted(this);
	}

	/**
	 * Only sets the flag; it sends no notice and leaves the run context's engine depth as raised.
	 */
	public void afterExecute(RuleEngineInput input) {
		stop = true;
	}

	/**
	 * Refuses a second stop. Otherwise it records the message and notifies observers, then throws
	 * StopException to unwind the current execution, so this method never returns normally.
	 */
	public void stop(String message) {
		if (stop)
			throw new IllegalStateException("Engine not running");
		stop = true;
		stopMessage = message;
		engineStopped(this, message);
		throw new StopException(message);
	}

	public void retract(Object object) {
		if (stop)
			throw new IllegalStateException("Engine not running");
		Collection<Object> objects = getWorkingMemory();
		objects.remove(object);
		objectRetracted(this, object);
	}

	public RunningEngineWithWorkingMemory getEngine() {
		return this;
	}

	/**
	 * -1 when the input has no run context; otherwise the depth before this run raised it, e.g. 0
	 * while the context moves to 1.
	 */
	public int beforeEngineDepth;
	public void priorExecute(RuleEngineInput input) {
		// Cleared first so that inserts made during the rest of the run are accepted.
		stop = false;
		EngineServiceHandler.initDependantServices(this);
		// here we set the depth of the decia engine if there is some elements
		// in data
		beforeEngineDepth = -1;
		if (input.getData().getRunContext() != null) {
			beforeEngineDepth = ((RunContextImpl) input.getData().getRunContext()).getEngineDepth();
			((RunContextImpl) input.getData().getRunContext()).incrementEngineDepth();
			// Statement and evaluation observers registered on the run context are copied to the
			// delegate so they also see this engine's execution.
			delegate.setObservers(((AbstractObservable)input.getData().getRunContext()).getObservers(statementObserverClass),statementObserverClass);
			delegate.setObservers(((AbstractObservable)input.getData().getRunContext()).getObservers(evaluationObserverClass),evaluationObserverClass);
		}
		// Called even when the run context is null.
		initRunContextAsObservable(input.getData().getRunContext());
		// Observers are notified before engineData, working memory and controller are taken from
		// the input below.
		executionStarted(this, input);
		engineData = (EngineData) input.getData();
		// The input must implement EngineWithWorkingMemoryInput and return a
		// StandardWorkingMemory, which SeqEngineInputImpl does.
		setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory());
		_controller = input.getExecutionController();
	}

	public boolean isOver() {
		return false;
	}

	public void reset() {
		// Clears the counter and resets dependant services, but leaves the stop flag, data and
		// working memory as they are.
		ruleCounter = 0;
		EngineServiceHandler.resetDependantServices(this);
	}

	public void setWorkingMemory(Collection<Object> wms) {
		wm = wms;
	}

	public void updateGenerator(Object object) {
	}

	public void updateGenerators() {
	}

	public final EngineServiceHandler serviceHandler;

}
