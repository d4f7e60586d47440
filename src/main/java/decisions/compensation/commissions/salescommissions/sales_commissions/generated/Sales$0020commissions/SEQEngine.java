/*
 * Runs the single "commissions" rule in sequence. execute walks the working memory and calls
 * callRules for each tuple until stop is set, and callRules runs rule_commissions. The rule reads
 * both inputs from engineData and returns without firing if either is null; otherwise it sets
 * salesCommissions to their sum inside rule-execution notifications. Exceptions from the condition
 * or the action go to the inherited handlers, and soft exceptions are also logged through
 * exceptionLogger. execute installs this engine on engineData and restores the previous engine in
 * a finally block.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.aeh;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.fastpath.SeqEngineOutputImpl;

public class SEQEngine extends AbstractDeciaSeqEngine
{

  public SEQEngine(com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition definition, com.ibm.rules.engine.service.EngineService[] services) { super(definition, services); }

  /**
   * The logger name is built from the node name "Sales commissions".
   */
  private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger("com.ibm.rules.engine.aeh." + "Sales commissions" + "." + "SEQEngine");

  public com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.AEHTuple aehEval(com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.BoolSupplier s)
      throws java.lang.Exception
  {
    // If the supplier throws, the tuple carries false plus the exception instead of propagating
    // it; only soft exceptions are logged first.
    boolean value = false;
    java.lang.Exception e = null;
    try {
      value = s.get();
    } catch (Exception ex) {
      if (com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.aeh.hasSoftException(ex))
        exceptionLogger(ex);
      e = ex;
    }
    return new com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.AEHTuple(value, e);
  }

  /**
   * Reports the exception to the inherited handler and then logs at FINE. When FINE is loggable
   * and a location exists, the message includes that location; otherwise it ends with a generic
   * suffix. Any exception raised while logging is caught and dropped.
   */
  private void exceptionLogger(Exception ex) {
    try {
      exceptionAutomaticallyHandledInCondition(this, ex);
      if (LOGGER.isLoggable(java.util.logging.Level.FINE) && this.getLocation() != null )
        LOGGER.log(java.util.logging.Level.FINE, "AEH_LOG: " + ex.toString() + ": " + this.getLocation().getMessage());
      else
        LOGGER.log(java.util.logging.Level.FINE, "AEH_LOG: " + ex.toString() + ": " + "EXCEPTION HANDLING");
    }
    catch (Exception e) {

    }
  }

  public void callRules()
  {

    rule_commissions();
  }

  /**
   * Soft exceptions are logged and make the result false; any other exception is rethrown to the
   * caller.
   */
  public boolean aehProjF(com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.BoolSupplier s)
      throws java.lang.Exception
  {
    boolean value = false;
    try {
      value = s.get();
    } catch (Exception ex) {
      if (com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.aeh.hasSoftException(ex))
        exceptionLogger(ex);
      else
        throw ex;
    }
    return value;
  }

  /**
   * An EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped
   * in one.
   */
  public com.ibm.rules.engine.service.internal.EngineServiceHandler createServiceHandler(com.ibm.rules.engine.service.internal.EngineServicesImpl servicesImpl) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(servicesImpl, this);
      return new EngineServiceHandlerImpl(servicesImpl);
    } catch (com.ibm.rules.engine.service.internal.EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new com.ibm.rules.engine.service.internal.EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }


  }
  public final void rule_commissions() {
    try {
      try {

        //Condition
        
        Double commisionsOnTransactions = null;
        // The flag stays false if reading the field throws, so the rule returns without firing;
        // only soft exceptions are logged.
        boolean commisionsOnTransactionsOK = false;
        try {
          commisionsOnTransactions = engineData.commisionsOnTransactions;
          commisionsOnTransactionsOK = true;
        } catch (Exception e) {
          if (aeh.hasSoftException(e)) { commisionsOnTransactions = null; commisionsOnTransactionsOK = false; exceptionLogger(e);}
        }
        // With a null input the rule does not fire, and salesCommissions keeps the null set by
        // NodeInstanceImpl.initialAction.
        if (!commisionsOnTransactionsOK ||
            commisionsOnTransactions == null) {
          
          return;
        }
        
        Double incentives = null;
        boolean incentivesOK = false;
        try {
          incentives = engineData.incentives;
          incentivesOK = true;
        } catch (Exception e) {
          if (aeh.hasSoftException(e)) { incentives = null; incentivesOK = false; exceptionLogger(e);}
        }
        if (!incentivesOK ||
            incentives == null) {
          
          return;
        }
        
        // Rule call to the action
        
        RuleInstanceImpl ruleInstance = null;
        // Binds rule 0 to the two input values; if this returns null, the action is skipped.
        ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], commisionsOnTransactions, incentives);
        currentRule = ruleInstance;
        if (ruleInstance != null) {
          ruleInstance.setRuleAction((FastRuleAction)SEQEngineDefinition.rulesArray[0].getRuleActions().get(0));
          AbstractEngineData data = engineData;
          ruleExecutionStarted(this, ruleInstance);
          try {
            // This count becomes the fired-rule count that execute puts on the output.
            ruleCounter++;
            try {
              // The push here and the pop in finally keep the execution-object stack balanced even
              // when the statement throws.
              data.pushExecutionObject(ruleInstance);
              notifyBeforeStatementExecution(3);
              // The sum re-reads both fields, which were checked non-null above. For example,
              // 1200.0 and 300.0 give 1500.0; 3 is the statement id passed to the notifications.
              engineData.salesCommissions =  (engineData.commisionsOnTransactions) +  (engineData.incentives);
              notifyAfterStatementExecution(3);
              updateData();
              updateGenerators();
            } 
            finally {
              data.popExecutionObject();
            }
          } catch (Exception e) {
            // An action failure goes to the action handler, and ruleExecutionEnded still runs in
            // the finally block.
            handleExceptionRaisedInAction(e, getLocation());
          } finally {
            ruleExecutionEnded(this, ruleInstance);
          }
        }

      } catch (EngineException e) {
        // EngineException is rethrown unchanged, while other exceptions go to the condition
        // handler.
        throw e;
      } catch (Exception e) {
        handleExceptionRaisedInCondition(e, getLocation());
      }
    } catch (Throwable thrown) {
      // Lets any throwable, including checked ones, escape without being declared.
      throw rethrow(thrown);
    }
  }
  public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput execute(com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput input)
  {
    priorExecute(input);
    com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory newWm = (com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory)((com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput)input).getWorkingMemory();
    setWorkingMemory(newWm);
    _controller = input.getExecutionController();
    // Starts iterating the input data and the working memory from change index 0.
    com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator workingMemoryIterator = new wmIterImpl_0(input.getData(), newWm, 0);
    RunningEngine prevEngine = null;
    AbstractEngineData currentEngineData = engineData;
    try {
      prevEngine = currentEngineData.engine;
      currentEngineData.engine = this;
      Object[] wmTuple = workingMemoryIterator.next(this);
      // The loop ends when the stop flag is set or the iterator returns null.
      while (!stop && wmTuple != null) {
        {
          callRules();
        }
        wmTuple = workingMemoryIterator.next(this);

      }
    }
    finally {
      //restore the previous engine
      currentEngineData.engine = prevEngine;
      // restore the last call depth
      if (beforeEngineDepth > -1) {
        ((RunContextImpl)currentEngineData.getRunContext()).decrementEngineDepth();
      }
      executionEnded(this, input);
    }
    // The output wraps the same engineData that the rule wrote into, and it carries the fired
    // count.
    SeqEngineOutputImpl out = new SeqEngineOutputImpl(engineData);
    out.setFiredRuleCount(ruleCounter);
    newWm.decLevel();
    out.setWorkingMemory(newWm);
    afterExecute(input);

    return out;
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is; the declared return
    // type only lets callers write it after throw.
    throw (T) thrown;
  }
}
