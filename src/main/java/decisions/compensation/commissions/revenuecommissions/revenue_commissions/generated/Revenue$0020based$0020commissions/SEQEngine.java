/*
 * Computes a revenue-based commission by comparing revenue against quota and applying one rate
 * from a six-band table. execute takes candidates from a working-memory iterator and, for each
 * one, calls callRules, which enters rule_Commission$0020table. That method resets the match flag
 * and calls multi_1_0__5, whose chain of calls down to multi_1_0__0 tests the bands from the
 * lowest ratio upward. A matching band fetches the rule instance, selects the action for its band
 * and writes revenueBasedCommissions into the shared engineData, with listener notifications
 * around each statement. Condition errors are logged and treated as false, action errors go to the
 * inherited action handler, and the fired-rule count is returned with the output.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.AEHTuple;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.BoolSupplier;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.aeh;

import decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Rule state lives in inherited fields such as engineData, ruleCounter, currentRule and stop, and
 * the methods here read and write them in place rather than passing values to each other.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {

  /**
   * Messages are only ever written at FINE, so they appear only when this logger is configured for
   * that level.
   */
  private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Revenue based commissions.SEQEngine");

  public SEQEngine(RuleEngineDefinition engineDefinition, EngineService[] services) {
    super(engineDefinition, services);
  }

  /**
   * Runs the supplied condition and returns both its result and any exception instead of throwing.
   * On failure the value stays false and the exception is carried in the tuple, and soft
   * exceptions are also reported through exceptionLogger.
   */
  public AEHTuple aehEval(BoolSupplier ruleStatement) throws Exception{
    boolean value = false;
    Exception exception = null;
    try {
      value = ruleStatement.get();
    } catch (Exception e) {
      if(aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
      exception = e;
    }
    return new AEHTuple(value, exception);
  }

  /**
   * Set to true by any band whose test passes and reset at the start of each
   * rule_Commission$0020table call, so after callRules it tells whether any commission band
   * matched for the current candidate.
   */
  protected boolean multi_1_0_ = false;

  // Each multi_1_0__N step first runs the lower quota bands, then tests its own revenue/quota band
  public final void rule_Commission$0020table() {
    // Calling multi_1_0__5 runs the whole chain. EngineException passes through untouched, while
    // any other exception escaping the chain is reported as a condition error at the current
    // location.
    try {
      // Reset before the chain so that a match from an earlier candidate does not carry over.
      multi_1_0_ = false;
      multi_1_0__5();
    } catch (EngineException ee) {
      throw ee;
    } catch (Exception e) {
      this.handleExceptionRaisedInCondition(e, this.getLocation());
    }
  }

  /**
   * Reports a soft exception through the engine's condition-exception notification and then logs
   * it. Any exception thrown while doing so is swallowed, so a reporting failure cannot interrupt
   * the band evaluation that called it.
   */
  private void exceptionLogger(Exception e) {
    try{
      exceptionAutomaticallyHandledInCondition(this, e);
      // The location message is used only when FINE is enabled and a location exists. Otherwise
      // the fallback logs a fixed text, which the logger drops unless FINE is enabled.
      if (LOGGER.isLoggable(Level.FINE) && this.getLocation()!=null){
        LOGGER.log(Level.FINE, new StringBuilder().
                append("AEH_LOG: ").
                append(e.toString()).
                append(": ").
                append(this.getLocation().getMessage()).toString());
      }else{
        LOGGER.log(Level.FINE, new StringBuilder().
                append("AEH_LOG: ").
                append(e.toString()).
                append(": ").
                append("EXCEPTION HANDLING").toString());
      }
    }catch(Exception exc){
    }
  }

  /**
   * Band for ratios from 0.5 up to but excluding 0.8, paying 1.5% of revenue. It calls
   * multi_1_0__0 first, so the lowest band is evaluated before this one.
   */
  public void multi_1_0__1() {
    multi_1_0__0();
    boolean test_1 = false;
    try{
      // If revenue or quota is null, unboxing throws here and the catch leaves the test false, so
      // this band pays nothing for that candidate.
      double ratio = engineData.revenue / engineData.quota;
      // For a ratio of 0.7, both !(0.7 < 0.5) and 0.7 < 0.8 hold, so this band fires. A ratio of
      // exactly 0.5 belongs here, and 0.8 belongs to the next band.
      test_1 = !(ratio < 0.5) && ratio < 0.8;
    }catch(Exception e){
      test_1 = false;
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
    }
    // The flag is set before the rule instance is fetched, so it records a match even when
    // getRuleInstance returns null and no action runs.
    if (test_1) {
      multi_1_0_ = true;
      RuleInstanceImpl $currentRule_0 = null;
      Object[] inputs_0 = new Object[] { };
      // Every band uses rule 0 of the definition, and they differ only in the action index chosen
      // below.
      $currentRule_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], inputs_0);
      currentRule = $currentRule_0;
      // A null instance skips the action without any error, but currentRule has already been
      // overwritten with null.
      if (null == $currentRule_0) {
      } else {
        // Action index 1 matches this band's place in the chain, counting multi_1_0__0 as index 0.
        $currentRule_0.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(1));
        AbstractEngineData $data = this.engineData;

        // Paired with ruleExecutionEnded in the outer finally, so listeners get an end event even
        // when the action throws.
        this.ruleExecutionStarted(this, $currentRule_0);

        try {
          // The counter rises before the action runs, so a rule whose action fails is still
          // included in the fired total that execute returns.
          ruleCounter += 1;
          try {
            // Pushed for the duration of the action and popped in the finally, which keeps the
            // execution-object stack balanced if the assignment or the updates throw.
            $data.pushExecutionObject($currentRule_0);
            // Rule: Commission table: then part
            {
              // Statement indices 0 and 1 belong to this band. Each band has its own pair, and the
              // pairs do not follow band order.
              this.notifyBeforeStatementExecution(0);
              engineData.revenueBasedCommissions = 0.015 * engineData.revenue;
              this.notifyAfterStatementExecution(0);
            }
            this.notifyBeforeStatementExecution(1);
            // updateData and updateGenerators run after the commission is written and inside
            // statement 1's notification pair.
            this.updateData();
            this.updateGenerators();
            this.notifyAfterStatementExecution(1);
          } finally {
            $data.popExecutionObject();
          }

        } catch (Exception e) {
          // uncaught exception in rule action
          this.handleExceptionRaisedInAction(e, this.getLocation());
        } finally {
          this.ruleExecutionEnded(this, $currentRule_0);
        }
      }
    }
  }

  /**
   * Lowest band, for ratios from 0 up to but excluding 0.5, paying 1%. It calls no lower step, so
   * it ends the chain and is evaluated first.
   */
  public void multi_1_0__0() {
    boolean test_1 = false;
    try{
      double ratio = engineData.revenue / engineData.quota;
      // A negative ratio fails !(ratio < 0), and no band covers values below zero, so negative
      // ratios leave revenueBasedCommissions unchanged.
      test_1 = !(ratio < 0) && ratio < 0.5;
    }catch(Exception e){
      test_1 = false;
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }

    }
    if (test_1) {
      multi_1_0_ = true;
      RuleInstanceImpl $currentRule_0 = null;
      Object[] inputs_0 = new Object[] { };
      $currentRule_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], inputs_0);
      currentRule = $currentRule_0;
      if (null == $currentRule_0) {
      } else {
        $currentRule_0.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
        AbstractEngineData $data = this.engineData;

        this.ruleExecutionStarted(this, $currentRule_0);
      
        try {
          ruleCounter += 1;
          try {
            $data.pushExecutionObject($currentRule_0);
            // Rule: Commission table: then part
            {
              this.notifyBeforeStatementExecution(2);
              // Example: revenue 300 at a ratio of 0.4 sets the commission to 0.01 * 300 = 3.0.
              engineData.revenueBasedCommissions = 0.01 * engineData.revenue;
              this.notifyAfterStatementExecution(2);
            }
            this.notifyBeforeStatementExecution(3);
            this.updateData();
            this.updateGenerators();
            this.notifyAfterStatementExecution(3);
          } finally {
            $data.popExecutionObject();
          }
      
        } catch (Exception e) {
          // uncaught exception in rule action
          this.handleExceptionRaisedInAction(e, this.getLocation());
        } finally {
          this.ruleExecutionEnded(this, $currentRule_0);
        }
      }
    }
  }

  /**
   * Called once per working-memory candidate by execute. The candidate is not passed in, so the
   * rules work only on the shared engineData.
   */
  public void callRules() {
    rule_Commission$0020table();
  }

  /**
   * Band for ratios from 1 up to but excluding 1.5, paying 3%. It first runs multi_1_0__2 and,
   * through it, every lower band.
   */
  public void multi_1_0__3() {
    multi_1_0__2();
    boolean test_1 = false;
    try{
      double ratio = engineData.revenue / engineData.quota;
      // A ratio of exactly 1 fails the previous band's ratio < 1 but passes here, so meeting quota
      // moves the rate from 2% to 3%.
      test_1 = !(ratio < 1) && ratio < 1.5;
    }catch(Exception e){
      test_1 = false;
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
    }
    if (test_1) {
      multi_1_0_ = true;
      RuleInstanceImpl $currentRule_0 = null;
      Object[] inputs_0 = new Object[] { };
      $currentRule_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], inputs_0);
      currentRule = $currentRule_0;
      if (null == $currentRule_0) {
      } else {
        $currentRule_0.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(3));
        AbstractEngineData $data = this.engineData;

        this.ruleExecutionStarted(this, $currentRule_0);

        try {
          ruleCounter += 1;
          try {
            $data.pushExecutionObject($currentRule_0);
            // Rule: Commission table: then part
            {
              this.notifyBeforeStatementExecution(4);
              // Example: revenue 120 at a ratio of 1.2 sets 0.03 * 120 = 3.6.
              engineData.revenueBasedCommissions = 0.03 * engineData.revenue;
              this.notifyAfterStatementExecution(4);
            }
            this.notifyBeforeStatementExecution(5);
            this.updateData();
            this.updateGenerators();
            this.notifyAfterStatementExecution(5);
          } finally {
            $data.popExecutionObject();
          }

        } catch (Exception e) {
          // uncaught exception in rule action
          this.handleExceptionRaisedInAction(e, this.getLocation());
        } finally {
          this.ruleExecutionEnded(this, $currentRule_0);
        }
      }
    }
  }

  /**
   * Band for ratios from 0.8 up to but excluding 1, paying 2%. It calls multi_1_0__1 first.
   */
  public void multi_1_0__2() {
    multi_1_0__1();
    boolean test_1 = false;
    try{
      double ratio = engineData.revenue / engineData.quota;
      test_1 = !(ratio < 0.8) && ratio < 1;
    }catch(Exception e){
      test_1 = false;
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
    }
    if (test_1) {
      multi_1_0_ = true;
      RuleInstanceImpl $currentRule_0 = null;
      Object[] inputs_0 = new Object[] { };
      $currentRule_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], inputs_0);
      currentRule = $currentRule_0;
      if (null == $currentRule_0) {
      } else {
        $currentRule_0.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(2));
        AbstractEngineData $data = this.engineData;

        this.ruleExecutionStarted(this, $currentRule_0);

        try {
          ruleCounter += 1;
          try {
            $data.pushExecutionObject($currentRule_0);
            // Rule: Commission table: then part
            {
              this.notifyBeforeStatementExecution(6);
              // Example: revenue 90 at a ratio of 0.9 sets 0.02 * 90 = 1.8.
              engineData.revenueBasedCommissions = 0.02 * engineData.revenue;
              this.notifyAfterStatementExecution(6);
            }
            this.notifyBeforeStatementExecution(7);
            this.updateData();
            this.updateGenerators();
            this.notifyAfterStatementExecution(7);
          } finally {
            $data.popExecutionObject();
          }

        } catch (Exception e) {
          // uncaught exception in rule action
          this.handleExceptionRaisedInAction(e, this.getLocation());
        } finally {
          this.ruleExecutionEnded(this, $currentRule_0);
        }
      }
    }
  }

  /**
   * Top band, with no upper bound, paying 4.5% when the ratio is 2 or more. As the entry point of
   * the chain it is tested last. The band ranges do not overlap, so for a given ratio only one
   * band's test can pass.
   */
  public void multi_1_0__5() {
    multi_1_0__4();
    boolean test_1 = false;
    try{
      // Unlike the other bands, this test converts both values with doubleValue before dividing
      // and compares with >= 2 directly. A null revenue or quota throws here and leaves the test
      // false.
      test_1 = (engineData.revenue.doubleValue() / engineData.quota.doubleValue() >= 2);
    }catch(Exception e){
      test_1 = false;
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
    }
    if (test_1) {
      multi_1_0_ = true;
      RuleInstanceImpl $currentRule_0 = null;
      Object[] inputs_0 = new Object[] { };
      $currentRule_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], inputs_0);
      currentRule = $currentRule_0;
      if (null == $currentRule_0) {
      } else {
        $currentRule_0.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(5));
        AbstractEngineData $data = this.engineData;

        this.ruleExecutionStarted(this, $currentRule_0);

        try {
          ruleCounter += 1;
          try {
            $data.pushExecutionObject($currentRule_0);
            // Rule: Commission table: then part
            {
              this.notifyBeforeStatementExecution(8);
              // Example: revenue 500 at a ratio of 2.5 sets 0.045 * 500 = 22.5.
              engineData.revenueBasedCommissions = 0.045 * engineData.revenue;
              this.notifyAfterStatementExecution(8);
            }
            this.notifyBeforeStatementExecution(9);
            this.updateData();
            this.updateGenerators();
            this.notifyAfterStatementExecution(9);
          } finally {
            $data.popExecutionObject();
          }

        } catch (Exception e) {
          // uncaught exception in rule action
          this.handleExceptionRaisedInAction(e, this.getLocation());
        } finally {
          this.ruleExecutionEnded(this, $currentRule_0);
        }
      }
    }
  }

  /**
   * Band for ratios from 1.5 up to but excluding 2, paying 4%. It calls multi_1_0__3 first.
   */
  public void multi_1_0__4() {
    multi_1_0__3();
    boolean test_1 = false;
    try{
      double ratio = engineData.revenue / engineData.quota;
      // A ratio of exactly 2 fails ratio < 2 here and is picked up by multi_1_0__5 instead.
      test_1 = !(ratio < 1.5) && ratio < 2;
    }catch(Exception e){
      test_1 = false;
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
    }
    if (test_1) {
      multi_1_0_ = true;
      RuleInstanceImpl $currentRule_0 = null;
      Object[] inputs_0 = new Object[] { };
      $currentRule_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], inputs_0);
      currentRule = $currentRule_0;
      if (null == $currentRule_0) {
      } else {
        $currentRule_0.setRuleAction((FastRuleAction) SEQEngineDefinition.rulesArray[0].getRuleActions().get(4));
        AbstractEngineData $data = this.engineData;

        this.ruleExecutionStarted(this, $currentRule_0);

        try {
          ruleCounter += 1;
          try {
            $data.pushExecutionObject($currentRule_0);
            // Rule: Commission table: then part
            {
              this.notifyBeforeStatementExecution(10);
              engineData.revenueBasedCommissions = 0.04 * engineData.revenue;
              this.notifyAfterStatementExecution(10);
            }
            this.notifyBeforeStatementExecution(11);
            this.updateData();
            this.updateGenerators();
            this.notifyAfterStatementExecution(11);
          } finally {
            $data.popExecutionObject();
          }

        } catch (Exception e) {
          // uncaught exception in rule action
          this.handleExceptionRaisedInAction(e, this.getLocation());
        } finally {
          this.ruleExecutionEnded(this, $currentRule_0);
        }
      }
    }
  }

  /**
   * Unlike aehEval, only soft exceptions are absorbed here: they are logged and the method returns
   * false, while any other exception is rethrown to the caller.
   */
  public boolean aehProjF(BoolSupplier rule) throws Exception {

    try {
      return rule.get();
    } catch (Exception e) {
      if(aeh.hasSoftException(e)) {
        exceptionLogger(e);
      } else {
        throw e;
      }
    }
    return false;
  }

  /**
   * Installs the services into this engine before wrapping them in a handler. An
   * EngineServiceRuntimeException is rethrown as is and any other failure is wrapped in one, so
   * callers see a single exception type.
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(services, this);
      return new EngineServiceHandlerImpl(services);
    } catch (EngineServiceRuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }

  /**
   * Runs one sequential pass in which each candidate from the iterator triggers callRules, until
   * the iterator returns null or the inherited stop flag is set.
   */
  @Override
  public RuleEngineOutput execute(final RuleEngineInput input) {
    priorExecute(input);
    // The input must also be an EngineWithWorkingMemoryInput backed by a StandardWorkingMemory, or
    // these casts throw ClassCastException before any rule runs.
    StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory();
    setWorkingMemory(wm);
    _controller = input.getExecutionController();
    WorkingMemoryIterator wmIter = new wmIterImpl_0(((EngineInput)input).getData(), wm, 0);
    AbstractEngineData $data = engineData;
    RunningEngine oldEngine = null;
    try {
      // The previous engine on the shared data is saved here and restored in the finally, so the
      // prior value comes back even when a rule throws.
      oldEngine = $data.engine;
      $data.engine = this;
      // A null first candidate means callRules never runs for this pass.
      Object[] candidate = wmIter.next(this);
      while (!stop && candidate != null) {
        callRules();
        candidate = wmIter.next(this);
      }
    } finally {
      $data.engine = oldEngine;
      // A beforeEngineDepth of -1 skips the decrement, and any value of 0 or more lowers the run
      // context's engine depth once. executionEnded is always notified.
      if (beforeEngineDepth > -1) {
        ((RunContextImpl)$data.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }
    // The output wraps the same engineData the bands wrote to, and its fired count is ruleCounter
    // as raised by each band that reached its action.
    SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
    output.setFiredRuleCount(ruleCounter);
    // Runs only when the loop finishes without throwing, before the working memory is attached to
    // the output and afterExecute runs.
    wm.decLevel();
    output.setWorkingMemory(wm);
    afterExecute(input);
    return output;
  }
}
