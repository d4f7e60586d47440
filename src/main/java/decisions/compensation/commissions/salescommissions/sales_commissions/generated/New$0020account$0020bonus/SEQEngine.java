/*
 * Runs the "Bonus table" decision table, which sets engineData.newAccountBonus from
 * engineData.newAccounts. execute walks working memory with wmIterImpl_0 and calls callRules once
 * per tuple. callRules enters multi_6_0__3, and each row method first calls the row below it, so
 * rows are tested in order 0 to 3. The rows pay 0, 250, 400 and 500 per account; for whole counts
 * exactly one of them matches (at most 0, 1 to 4, 5 to 9, 10 or more). A firing row runs action 0
 * to 3 of SEQEngineDefinition.rulesArray[0], sets multi_6_0_ and increments ruleCounter.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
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
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.AEHTuple;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.BoolSupplier;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.aeh;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine
  extends AbstractDeciaSeqEngine {
  
  /**
   * Written to only by exceptionLogger, at level FINE.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.New account bonus.SEQEngine");
  
  /**
   * Set true when any row fires; rule_Bonus$0020table clears it before each pass, so it reflects
   * only the latest tuple.
   */
  protected boolean multi_6_0_;
  
  public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
    super(definition, services);
  }
  
  /**
   * Runs the supplier and returns its result together with any exception it threw, instead of
   * propagating it. On failure the result stays false; soft exceptions, as judged by
   * aeh.hasSoftException, are also logged.
   */
  public AEHTuple aehEval(BoolSupplier supplier)
    throws Exception {
    boolean result = false;
    Exception failure = null;
    try {
      result = supplier.get();
    } catch (Exception e) {
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      }
      failure = e;
    } 
    return new AEHTuple(result, failure);
  }
  
  // Evaluates the rows of the decision table; each multi_6_0__N first runs the previous row.
  public final void rule_Bonus$0020table() {
    try {
      try {
        // Cleared first so a match from the previous tuple does not carry over.
        multi_6_0_ = false;
        
        multi_6_0__3();
      } catch (EngineException e) {
        // Engine exceptions pass through unchanged; any other exception escaping the row chain
        // goes to handleExceptionRaisedInCondition with the current location.
        throw e;
      } catch (Exception e) {
        handleExceptionRaisedInCondition(e, getLocation());
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Reports the exception through exceptionAutomaticallyHandledInCondition, then logs it with the
   * location message when one exists. Any exception raised while reporting is swallowed, so
   * logging can never abort rule evaluation.
   */
  private void exceptionLogger(Exception exception) {
    try {
      exceptionAutomaticallyHandledInCondition(this, exception);
      if ((LOGGER.isLoggable(Level.FINE)) && (getLocation() != null)) {
        LOGGER.log(Level.FINE, "AEH_LOG: "
          
          .concat(String.valueOf(exception.toString()))
          .concat(": ").concat(String.valueOf(getLocation().getMessage())));
      }
      else {
        // Also reached when FINE is disabled; Logger.log then drops the record.
        LOGGER.log(Level.FINE, "AEH_LOG: "
          
          .concat(String.valueOf(exception.toString()))
          .concat(": ").concat("EXCEPTION HANDLING"));
      }
    }
    catch (Exception ignored) {}
  }
  

  /**
   * Row 0: fires when the whole part of newAccounts is 0 or less and sets the bonus to 0 times the
   * count, using action 0 and statement ids 4 and 5.
   */
  public void multi_6_0__0() {
    try {
      RuleInstanceImpl ruleInstanceImpl = null;
      int elseBranch = 0;
      int matched = 0;
      try {
        // Example: 0 gives 0 > 0 false, so matched is 1; 3 gives matched 0 and the row is skipped.
        matched = this.engineData.newAccounts.longValue() > 0L ? 0 : 1;
      } catch (Exception e) {
        // A failure while reading the count, such as a null value, leaves matched at 0 and skips
        // the row. Only soft exceptions are logged. The other rows handle failures the same way.
        if (aeh.hasSoftException(e)) {
          matched = 0;
          exceptionLogger(e);
        } 
      } 
      if (matched != 0) {
        multi_6_0_ = true;
        Object[] args = new Object[0]; 
        // The rule takes no arguments. If no instance is returned, the action is skipped, but
        // multi_6_0_ is already true.
        ruleInstanceImpl = getRuleInstance(SEQEngineDefinition.rulesArray[0], args);
        this.currentRule = ruleInstanceImpl;
        if (ruleInstanceImpl != null) {
          // The action index matches the row number, following the order in which
          // SEQEngineDefinition.createRuleActions0 created the actions.
          ruleInstanceImpl.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(0));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstanceImpl);
          try {
            // Counts fired actions; execute reports the total as the fired rule count.
            ruleCounter++;
            try {
              // Popped in the finally block, so the execution stack stays balanced even if the
              // assignment throws.
              engineData.pushExecutionObject(ruleInstanceImpl);
              notifyBeforeStatementExecution(4);
              this.engineData.newAccountBonus = (double) (0 * this.engineData.newAccounts);
              notifyAfterStatementExecution(4);
              notifyBeforeStatementExecution(5);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(5);
            } finally {
              engineData.popExecutionObject();
            }
          } catch (Exception e) {
            // Action failures are handed to the engine and do not stop later rows;
            // ruleExecutionEnded always pairs with ruleExecutionStarted.
            handleExceptionRaisedInAction(e, getLocation());
          } finally {
            ruleExecutionEnded(this, ruleInstanceImpl);
          }
        }
      }
      if (elseBranch != 0) {
        multi_6_0_ = true;
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Called by execute once per working-memory tuple; the rows read engineData directly, not the
   * tuple.
   */
  public void callRules() {
    rule_Bonus$0020table();
  }
  
  /**
   * Row 3, the last one evaluated, because it first runs rows 0 to 2 through multi_6_0__2. It
   * fires for 10 or more accounts; 12 accounts gives 500 × 12 = 6000 through action 3.
   */
  public void multi_6_0__3() {
    try {
      multi_6_0__2();
      RuleInstanceImpl ruleInstanceImpl = null;
      int elseBranch = 0;
      int matched = 0;
      try {
        // Uses longValue: 10 matches, but 9.9 truncates to 9 and fails here, while row 2's double
        // test accepts it.
        matched = this.engineData.newAccounts.longValue() < 10L ? 0 : 1;
      } catch (Exception e) {
        if (aeh.hasSoftException(e)) {
          matched = 0;
          exceptionLogger(e);
        } 
      } 
      if (matched != 0) {
        multi_6_0_ = true;
        Object[] args = new Object[0]; 
        ruleInstanceImpl = getRuleInstance(SEQEngineDefinition.rulesArray[0], args);
        this.currentRule = ruleInstanceImpl;
        if (ruleInstanceImpl != null) {
          ruleInstanceImpl.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(3));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstanceImpl);
          try {
            ruleCounter++;
            try {
              engineData.pushExecutionObject(ruleInstanceImpl);
              notifyBeforeStatementExecution(6);
              this.engineData.newAccountBonus = (double) (500 * this.engineData.newAccounts);
              notifyAfterStatementExecution(6);
              notifyBeforeStatementExecution(7);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(7);
            } finally {
              engineData.popExecutionObject();
            }
          } catch (Exception e) {
            handleExceptionRaisedInAction(e, getLocation());
          } finally {
            ruleExecutionEnded(this, ruleInstanceImpl);
          }
        }
      }
      if (elseBranch != 0) {
        multi_6_0_ = true;
      }
      if (elseBranch != 0) {
        multi_6_0_ = true;
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Returns the supplier's value. A soft exception is logged and yields false; any other exception
   * is rethrown to the caller.
   */
  public boolean aehProjF(BoolSupplier supplier)
    throws Exception {
    try {
      return supplier.get();
    } catch (Exception e) {
      if (aeh.hasSoftException(e)) {
        exceptionLogger(e);
      } else {
        throw e;
      }
      return false;
    }
  }
  
  /**
   * Registers this engine with the services before building the handler. A service runtime
   * exception propagates unchanged; any other exception is wrapped in one.
   */
  @Override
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
  
  /**
   * Row 1: runs row 0 first, then fires for 1 to under 5 accounts. Example: 3 gives 250 × 3 = 750
   * through action 1.
   */
  public void multi_6_0__1() {
    try {
      multi_6_0__0();
      RuleInstanceImpl ruleInstanceImpl = null;
      int elseBranch = 0;
      int matched = 0;
      try {
        double newAccounts = this.engineData.newAccounts.doubleValue();
        // Compares as double, so 0.5 fails here; row 0 has already taken it, since its longValue
        // is 0.
        matched = !(newAccounts < 1) && newAccounts < 5 ? 1 : 0;
      } catch (Exception e) {
        if (aeh.hasSoftException(e)) {
          matched = 0;
          exceptionLogger(e);
        } 
      } 
      if (matched != 0) {
        multi_6_0_ = true;
        Object[] args = new Object[0]; 
        ruleInstanceImpl = getRuleInstance(SEQEngineDefinition.rulesArray[0], args);
        this.currentRule = ruleInstanceImpl;
        if (ruleInstanceImpl != null) {
          ruleInstanceImpl.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(1));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstanceImpl);
          try {
            ruleCounter++;
            try {
              engineData.pushExecutionObject(ruleInstanceImpl);
              notifyBeforeStatementExecution(8);
              this.engineData.newAccountBonus = (double) (250 * this.engineData.newAccounts);
              notifyAfterStatementExecution(8);
              notifyBeforeStatementExecution(9);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(9);
            } finally {
              engineData.popExecutionObject();
            }
          } catch (Exception e) {
            handleExceptionRaisedInAction(e, getLocation());
          } finally {
            ruleExecutionEnded(this, ruleInstanceImpl);
          }
        }
      }
      if (elseBranch != 0) {
        multi_6_0_ = true;
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Row 2: runs rows 0 and 1 first, then fires for 5 to under 10 accounts. Example: 7 gives 400 ×
   * 7 = 2800 through action 2.
   */
  public void multi_6_0__2() {
    try {
      multi_6_0__1();
      RuleInstanceImpl ruleInstanceImpl = null;
      int elseBranch = 0;
      int matched = 0;
      try {
        double newAccounts = this.engineData.newAccounts.doubleValue();
        // Example: 5 passes, since !(5 < 5) && 5 < 10; 10 fails and is left to row 3.
        matched = !(newAccounts < 5) && newAccounts < 10 ? 1 : 0;
      } catch (Exception e) {
        if (aeh.hasSoftException(e)) {
          matched = 0;
          exceptionLogger(e);
        } 
      } 
      if (matched != 0) {
        multi_6_0_ = true;
        Object[] args = new Object[0]; 
        ruleInstanceImpl = getRuleInstance(SEQEngineDefinition.rulesArray[0], args);
        this.currentRule = ruleInstanceImpl;
        if (ruleInstanceImpl != null) {
          ruleInstanceImpl.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[0]).getRuleActions().get(2));
          AbstractEngineData engineData = this.engineData;
          ruleExecutionStarted(this, ruleInstanceImpl);
          try {
            ruleCounter++;
            try {
              engineData.pushExecutionObject(ruleInstanceImpl);
              notifyBeforeStatementExecution(10);
              this.engineData.newAccountBonus = (double) (400 * this.engineData.newAccounts);
              notifyAfterStatementExecution(10);
              notifyBeforeStatementExecution(11);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(11);
            } finally {
              engineData.popExecutionObject();
            }
          } catch (Exception e) {
            handleExceptionRaisedInAction(e, getLocation());
          } finally {
            ruleExecutionEnded(this, ruleInstanceImpl);
          }
        }
      }
      if (elseBranch != 0) {
        multi_6_0_ = true;
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Binds the working memory and execution controller, then runs the table for each tuple. It
   * always restores the engine state and signals the end of execution, even on failure, and then
   * returns an output carrying engineData and the fired count.
   */
  @Override
  public RuleEngineOutput execute(RuleEngineInput input) {
    priorExecute(input);
    StandardWorkingMemory workingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input).getWorkingMemory();
    setWorkingMemory(workingMemory);
    _controller = input.getExecutionController();
    // Starts iterating at working-memory level 0 over the input's data.
    WorkingMemoryIterator iterator = new wmIterImpl_0(((EngineInput) input).getData(), workingMemory, 0);
    AbstractEngineData engineData = this.engineData;
    RunningEngine previousEngine = null;
    try {
      // Saves the engine already bound to engineData, so a nested run puts it back in the finally
      // block.
      previousEngine = engineData.engine;
      engineData.engine = this;
      // Stops early once stop is set; otherwise it ends when the iterator returns null.
      for (Object[] tuple = iterator.next(this); !stop && tuple != null; tuple = iterator.next(this)) {
        callRules();
      }
    } finally {
      engineData.engine = previousEngine;
      // The depth is decremented only when a depth was recorded before the run, i.e.
      // beforeEngineDepth is not -1.
      if (super.beforeEngineDepth > -1) {
        ((RunContextImpl) engineData.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }
    SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
    output.setFiredRuleCount(ruleCounter);
    // Lowered after the run, before the memory is attached to the output.
    workingMemory.decLevel();
    output.setWorkingMemory(workingMemory);
    afterExecute(input);
    return output;
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates unchanged and checked
    // exceptions escape undeclared. The return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }
}
