/*
 * Runs a sequential rule engine whose run state is a stop flag, the current EngineData, a
 * working-memory collection and an execution controller. priorExecute must be called before rules
 * fire: it clears the stop flag, raises the run context's engine depth, copies observers, and
 * binds data, working memory and controller from the input. afterExecute sets the stop flag again.
 * While a run is active, insert, retract and retractAll change the working memory and notify
 * observers, and getRuleInstance lets the controller halt execution before an instance is handed
 * out.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.fastpath;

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

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

  @Override
  public RuleEngineDefinition getDefinition() {
    return _definition;
  }
  
  @Override
  public EngineState getState() {
    // The state comes only from the stop flag, so it reads STOPPED both before the first
    // priorExecute and after afterExecute or stop.
    return ! isEngineStopped() ? EngineState.ONGOING : EngineState.STOPPED;
  }

  public AbstractDeciaSeqEngine(RuleEngineDefinition def, EngineService[] engineServices) {
    super(def, engineServices);
    _definition = def;
    // The group comes from the definition's factory through getDefinition, which is why
    // _definition has to be assigned on the line before.
    group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
    // The engine starts stopped, so insert, retract, retractAll and stop throw
    // IllegalStateException until priorExecute clears this flag.
    stop = true;
    // Passes the inherited engineServices field; any failure surfaces as
    // EngineServiceRuntimeException from createServiceHandler.
    serviceHandler = createServiceHandler(this.engineServices);
  }

  protected EngineData engineData;
  public RuleEngineDefinition _definition;
  protected Collection<Object> wm;
  protected RuleGroup group;
  /**
   * Only reset writes this field here, setting it back to zero.
   */
  protected int ruleCounter;
  protected ExecutionController _controller;
  protected boolean stop;
  protected String stopMessage;
  /**
   * Stays -1 when the input has no run context; otherwise it holds the context's depth before
   * priorExecute raised it, for example 2 when the context was at 2 and moves to 3.
   */
  public int beforeEngineDepth;
  public final EngineServiceHandler serviceHandler;

  public void note(String message) {
      note(this, message);
  }
  
  public String getStopMessage() {
    return stopMessage;
  }
  
  public void updateGeneratorsElement(java.lang.Object element) {
  }
  
  public void updateGenerators() {
  }

  public void updateGenerator(java.lang.Object e) {
  }

  public RuleEngineInput createRuleEngineInput() {
    return new SeqEngineInputImpl(this);
  }

  public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData anyEngineDataImplementation) {
    return new SeqEngineInputImpl(this, (EngineData) anyEngineDataImplementation, false);
  }

  public RuleEngineInput createRuleEngineInput(RunContext context) {
    return new SeqEngineInputImpl(this, context);
  }

  public void updateData() {
  }
  
  // Returns null when the execution controller decides to stop the engine.
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] args) {
    // Uses the engineData bound by priorExecute, so an instance built before a run carries null
    // data.
    RuleInstanceImpl<RuleProperties> instance = new RuleInstanceImpl<RuleProperties>(rule, engineData, args);
    
    // With no controller, every call returns a new instance and leaves the stop flag unchanged.
    if (_controller != null) {
      // The controller must be a DeciaController or the cast throws; isOver always returns false
      // here, so the controller is always told execution is not over.
      stop = ((com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory.DeciaController) _controller).stopExecution(instance, isOver());
      if (stop) {
        // The message is saved before returning null so that callers can read it later through
        // getStopMessage.
        stopMessage = _controller.getStopMessage(instance);
        return null;
      }
    }
    return instance;
  }
  
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object param0) {
    // Wraps the single argument in an array for the general overload.
    return getRuleInstance(rule, new Object[] {param0});
  }
  
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object param0, Object param1) {
    return getRuleInstance(rule, new Object[] {param0, param1});
  }

  public RuleEngineOutput stepOneRule() {
    // Stepping one rule at a time is not supported; callers get null.
    return null;
  }
  
  public java.util.Collection<Object> getWorkingMemory() {
    return wm;
  }
  
  public void insert(Object o) {
    if (stop)throw new IllegalStateException("Engine not running");
    getWorkingMemory().add(o);
    // Observers are told only after the object has been added.
    objectInserted(this, o);
  }
  
  public void update(Object o) {
  }
  
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(services, this);
      return new EngineServiceHandlerImpl(services);
    } catch (EngineServiceRuntimeException re) {
      // Runtime service exceptions pass through unchanged; any other exception is wrapped in one
      // with a fixed prefix.
      throw re;
    } catch (Exception t) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", t);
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
    if (stop)throw new IllegalStateException("Engine not running");
    Collection<Object> wm = getWorkingMemory();
    // A null working memory is skipped, but observers still get the retract-all notice.
    if (wm != null)wm.clear();
    allObjectsRetracted(this);
  }

  public boolean isOver() {
    return false;
  }

  public void priorExecute(RuleEngineInput input) {
    // Clearing the stop flag first lets later steps and the rules that follow call insert, retract
    // and stop.
    stop = false;
    EngineServiceHandler.initDependantServices(this);
    beforeEngineDepth = -1;

    // Depth tracking and observer copying happen only when the input data carries a run context.
    if(((EngineInput)input).getData ().getRunContext() != null) {
      beforeEngineDepth = ((RunContextImpl) ((EngineInput)input).getData ().getRunContext()).getEngineDepth();
      ((RunContextImpl) ((EngineInput)input).getData ().getRunContext()).incrementEngineDepth();
      // Statement and evaluation observers registered on the run context are handed to the
      // delegate, so the context's listeners also see this engine's events.
      delegate.setObservers(((AbstractObservable) ((EngineInput)input).getData().getRunContext()).getObservers ( statementObserverClass), statementObserverClass);
      delegate.setObservers(((AbstractObservable) ((EngineInput)input).getData().getRunContext()).getObservers ( evaluationObserverClass), evaluationObserverClass);
    }

    // Called even when the run context is null.
    initRunContextAsObservable(((EngineInput)input).getData ().getRunContext());

    executionStarted(this, input);
    // The input data must be this package's EngineData or the cast throws ClassCastException.
    engineData = (EngineData) ((EngineInput)input).getData();
    // The input must supply a StandardWorkingMemory; SeqEngineInputImpl creates one on first
    // request.
    this.setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory());
    _controller = input.getExecutionController();
  }

  public void reset() {
    ruleCounter = 0;
    EngineServiceHandler.resetDependantServices(this);
  }

  public void setWorkingMemory(Collection<Object> wm) {
    this.wm = wm;
  }

  public void afterExecute(RuleEngineInput input) {
    // Only the flag changes, so after a run insert, retract and stop throw again while the data,
    // working memory and controller stay bound.
    stop = true;
  }

  public void stop(String m) {
    // A second stop in the same run fails here instead of notifying twice.
    if (stop)throw new IllegalStateException("Engine not running");
    stop = true;
    stopMessage = m;
    engineStopped(this, m);
    // Observers are notified before the StopException is thrown, and the throw unwinds out of the
    // rule that called stop.
    throw new StopException(m);
  }

  public void retract(Object o) {
    if (stop)throw new IllegalStateException("Engine not running");
    // Observers are notified even when the object was not in the working memory.
    getWorkingMemory().remove(o);
    objectRetracted(this, o);
  }

  public RunningEngineWithWorkingMemory getEngine() {
    return this;
  }
  
}
