package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions;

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

import decisions.compensation.commissions.data.CommissionMethod;
import decisions.compensation.commissions.revenuecommissions.Revenue_commissions;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.fastpath.SeqEngineOutputImpl;
import decisions.compensation.commissions.tieredcommissions.Tiered_commissions;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sequential engine that runs the two commission rules in a fixed order once for each tuple the
 * working-memory iterator yields.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {
  /**
   * Creates the engine for the given definition and services
   * 
   */
  public SEQEngine(RuleEngineDefinition engineDefinition, EngineService[] engineServices) {
    super(engineDefinition, engineServices);
  }
  
  
  
  
  
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    try {
      // Services are initialised against this engine before the handler that wraps them is built.
      EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException tmpEx) {
      // Rethrown as is so an engine-service failure is not wrapped a second time; any other
      // exception is wrapped below.
      throw tmpEx;
    } catch (Exception ex) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }
  

  /**
   * Logger for automatically handled exceptions
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Commisions on transactions.SEQEngine");
  




  /**
   * Main callRules method to run the rules of this engine in sequence
   */
  public void callRules() {
    // Order matters: both rules assign commisionsOnTransactions, so if both fired on one tuple the
    // tiered result would overwrite the revenue one.
    rule_Revenue$0020commissions();
    rule_Tiered$0020commissions();
  }


  @Override
  @SuppressWarnings("cast")
  public RuleEngineOutput execute(RuleEngineInput ruleEngineInput) {
    // Runs before the working memory is read and the controller is taken from the input.
    priorExecute(ruleEngineInput);
    StandardWorkingMemory workingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) ruleEngineInput).getWorkingMemory();
    setWorkingMemory(workingMemory);
    _controller = ruleEngineInput.getExecutionController();
    WorkingMemoryIterator __wmIterator = new wmIterImpl_0(((EngineInput)ruleEngineInput).getData(), workingMemory, 0);
  	AbstractEngineData __enginedata = engineData;
  	RunningEngine __originalEngine = null;
  	try {
      // The engine recorded in the shared engine data is swapped for this one during the loop and
      // restored in the finally block, even when a rule throws.
      __originalEngine = __enginedata.engine;
      __enginedata.engine = this;
      // Runs all rules once per tuple until the iterator returns null or the stop flag is set;
      // stop is checked only between tuples, never inside callRules.
      for (Object[] workingMemories = __wmIterator.next(this); ! stop && workingMemories != null; workingMemories = __wmIterator.next(this)) {
        callRules();
      }
    } finally {
      // Restores whichever engine was running before, so an outer engine sees its own entry again
      // after a nested run.
      __enginedata.engine = __originalEngine;
      
      // Decrements the depth if the depth has been increased at start
      if (beforeEngineDepth > -1) {
        ((RunContextImpl) __enginedata.getRunContext()).decrementEngineDepth();
      }
      
      // Updates engine observers
      executionEnded(this, ruleEngineInput);
    }
      
    // Reached only when the loop ends normally; an exception leaving the loop skips decLevel, the
    // output and afterExecute.
    SeqEngineOutputImpl seqOutput = new SeqEngineOutputImpl(engineData);
    // ruleCounter is raised before each action runs, so an action that failed still counts as
    // fired.
    seqOutput.setFiredRuleCount(ruleCounter);
    workingMemory.decLevel();
    seqOutput.setWorkingMemory(workingMemory);
    afterExecute(ruleEngineInput);
    return seqOutput;
  }


  
  
	/**
	 * Method related to exception tests : aehProj method
	 * Returns the result of the task, or false if it raised a soft exception; any other is thrown on
	 * 
	 */
  public boolean aehProjF(BoolSupplier task) throws Exception {
    // False is also the answer when the task throws a soft exception.
    boolean result = false;
    try{
      result = task.get();
    }
    catch(Exception e){
      // Non-soft exceptions go back to the caller untouched and are not logged.
      if(aeh.hasSoftException(e)){
        exceptionLogger(e);
      } else {
        throw e;
      }
    }
    return result;
  }
	
  /**
   * Method related to exception handlers
   * Used to record the exception with AEH rules
   * 
   */
  private void exceptionLogger(Exception aehException) {
    // Every failure while notifying or logging is swallowed, so recording a handled exception can
    // never break rule evaluation.
    try{
      // Notify the observers of the handled exception
      exceptionAutomaticallyHandledInCondition(this, aehException);
      // Log with the current location when one is known
      if (LOGGER.isLoggable(Level.FINE) && (getLocation() != null)) {
  	    // Both branches log at FINE, so nothing is written unless FINE is enabled; the location
  	    // message is added only when a location is set.
  	    LOGGER.log(Level.FINE, "AEH_LOG: " + aehException.toString() + ": " + this.getLocation().getMessage());
      } else {
        LOGGER.log(Level.FINE, "AEH_LOG: " + aehException.toString() + ": " + "EXCEPTION HANDLING");
	    }
    } 
    catch(Exception exception){} // failures while logging are ignored
  }

  
  /**
   * Method related to exception tests : aehEval method
   * Instantiate a new Tuple object to return the result of the evaluation
   * 
   */
  public AEHTuple aehEval(BoolSupplier evalClosure) throws Exception {
  	// Never throws for an exception from the closure: it is returned in the tuple with a false
  	// result, and only soft exceptions are logged.
  	boolean b = false;
  	Exception ex = null;
  	try{
      b = evalClosure.get();
  	}
  	catch(Exception exception){
  	  if(aeh.hasSoftException(exception)){
        exceptionLogger(exception);
  	  }
  	  ex = exception;
  	}
  	return new AEHTuple(b,ex);
  }


  /**
   * Fires only when commissionMethod, revenue and quota are all non-null and commissionMethod
   * equals revenueCommissions.
   */
  public final void rule_Revenue$0020commissions() {
    //**********************************************************************
    //*                            PREAMBLE                                *
    //**********************************************************************
    try {
      try {
      //**********************************************************************
      //*                            CONDITION                               *
      //**********************************************************************
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** * commissionMethod |!=| null                         ****************
      
      CommissionMethod p_commissionMethod_val_t_0_e_0$2 = null;
      // The flag becomes 1 only after the field read succeeds; any exception leaves it at 0 so the
      // rule is skipped, and only soft ones are logged.
      int __if_procedure_commissionMethod1_val_t_0_e_0$2 = 0;
      try {
          // Accessing values of getters
          p_commissionMethod_val_t_0_e_0$2 = engineData.commissionMethod;
          __if_procedure_commissionMethod1_val_t_0_e_0$2 = 1;
      } catch (Exception __unusedException_p_commissionMethod_val_t_0_e_0$2) {
          if (aeh.hasSoftException(__unusedException_p_commissionMethod_val_t_0_e_0$2)) {
          __if_procedure_commissionMethod1_val_t_0_e_0$2 = 0;
            // handling exception with a condition.log only
            exceptionLogger(__unusedException_p_commissionMethod_val_t_0_e_0$2);
          }
      }
      // Both the read flag and a non-null value are required before revenue is tested.
      if (__if_procedure_commissionMethod1_val_t_0_e_0$2 != 0 && p_commissionMethod_val_t_0_e_0$2 != null) {
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** and								              			****************
      // ***************************** * revenue |!=| null                                 ****************
      
      Double p_revenue_val_t_0_e_1$2 = null;
      int __if_procedure_revenue1_val_t_0_e_1$2 = 0;
      try {
          // Accessing values of getters
          p_revenue_val_t_0_e_1$2 = engineData.revenue;
          __if_procedure_revenue1_val_t_0_e_1$2 = 1;
      } catch (Exception __unusedException_p_revenue_val_t_0_e_1$2) {
          if (aeh.hasSoftException(__unusedException_p_revenue_val_t_0_e_1$2)) {
          __if_procedure_revenue1_val_t_0_e_1$2 = 0;
            // handling exception with a condition.log only
            exceptionLogger(__unusedException_p_revenue_val_t_0_e_1$2);
          }
      }
      if (__if_procedure_revenue1_val_t_0_e_1$2 != 0 && p_revenue_val_t_0_e_1$2 != null) {
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** and								              			****************
      // ***************************** * quota |!=| null                                    ****************
      
      Double p_quota_val_t_0_e_2$2 = null;
      int __if_procedure_quota1_val_t_0_e_2$2 = 0;
      try {
          // Accessing values of getters
          p_quota_val_t_0_e_2$2 = engineData.quota;
          __if_procedure_quota1_val_t_0_e_2$2 = 1;
      } catch (Exception __unusedException_p_quota_val_t_0_e_2$2) {
          if (aeh.hasSoftException(__unusedException_p_quota_val_t_0_e_2$2)) {
          __if_procedure_quota1_val_t_0_e_2$2 = 0;
            // handling exception with a condition.log only
            exceptionLogger(__unusedException_p_quota_val_t_0_e_2$2);
          }
      }
      if (__if_procedure_quota1_val_t_0_e_2$2 != 0 && p_quota_val_t_0_e_2$2 != null) {
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** * commissionMethod |==| CommissionMethod.revenueCommissions	****************
      
      // Used to store the result of the condition
      boolean instantiation_result_Revenue0020commissions_O_0_t_0_e_0 = false;
      int location_val0 = 14;
        try {
        	// Notifying the audit service of a statement execution
		    notifyBeforeStatementExecution(location_val0);
		    // The call on p_commissionMethod cannot hit null because the guard above excluded it;
		    // the same location index is passed to the audit calls and to setLocationIndex.
		    instantiation_result_Revenue0020commissions_O_0_t_0_e_0 = notifyEvaluation(setLocationIndex(location_val0), p_commissionMethod_val_t_0_e_0$2.equals(CommissionMethod.revenueCommissions));
            // Notifying the audit service of the end of the statement execution
            notifyAfterStatementExecution(location_val0);
        } catch (Exception __conditionException) {
            // Any exception before the assignment leaves the result false, so the action does not
            // run; only soft exceptions are logged.
            if (aeh.hasSoftException(__conditionException)) {
              instantiation_result_Revenue0020commissions_O_0_t_0_e_0 = false;
              exceptionLogger(__conditionException);
            }
        }
        if (instantiation_result_Revenue0020commissions_O_0_t_0_e_0) {
          // The scope of the condition is closing and the action is beginning
          //**********************************************************************
          //*                            ACTION                                  *
          //**********************************************************************
          int selectedProductionBranch = 0;
          // Arguments are the values read by the condition, in the order commissionMethod,
          // revenue, quota.
          Object [] args = new Object[3];
          args[0] = p_commissionMethod_val_t_0_e_0$2;
          args[1] = p_revenue_val_t_0_e_1$2;
          args[2] = p_quota_val_t_0_e_2$2;
          RuleInstanceImpl __elset0 = getRuleInstance(SEQEngineDefinition.rulesArray[selectedProductionBranch], args);
          // currentRule is set even when the instance is null.
          currentRule = __elset0; 
          // A null instance skips the action, its notifications and the fired-rule count.
          if (__elset0 != null) {
            // Uses the first action of the rule, the FastRuleAction created for index 0 in
            // SEQEngineDefinition.
            __elset0.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[selectedProductionBranch]).getRuleActions().get(0));
            AbstractEngineData __engineData = engineData;
            this.ruleExecutionStarted(this, __elset0);
              try {
        			// Notifying the beginning of the rule execution
                    ruleCounter++;
                    // The action reads engineData.revenue and quota again instead of the values
                    // captured by the condition, then stores its result in
                    // commisionsOnTransactions. The finally block pops the execution object even
                    // if the action or the data updates throw, keeping push and pop balanced.
                    try {
                      // The try/finally block is used to protect engineData from unbalanced push/pop
		              // Add the rule execution object to engineData
  			          __engineData.pushExecutionObject(__elset0);
        			  
                      // Notifying the audit service of a statement execution
              notifyBeforeStatementExecution(15); 
                      
                      // **************************** ACTION SYNTAX							  							****************
                      // **************************** function Revenue_commissions ( *revenue, *quota )         ****************
                      
                      // Executes the statement to allocate the returned data in the variable or attribute 'commisionsOnTransactions'
                      engineData.commisionsOnTransactions = Revenue_commissions.run(((AbstractEngineData) getEngineData()).getRunContext(), engineData.revenue, engineData.quota);
                      // Notifying the audit service of the end of the statement execution
                      notifyAfterStatementExecution(15);
          
                      
                      
		          	  // Removes modified objects and their generators
                      updateData();
                      
                      // Updates the generators
                      updateGenerators();
        				    
                    } finally {
                    	 // Remove the rule execution object from engineData
                    	__engineData.popExecutionObject();
        			}
                }
                //**********************************************************************
                //*                            POSTAMBLE                               *
                //**********************************************************************
                catch (Exception exception) {
                  // Action failures go to the action handler; ruleExecutionEnded still runs
                  // through the finally block.
                  handleExceptionRaisedInAction(exception, getLocation());
                } finally {
                    // Ending rule execution
                    this.ruleExecutionEnded(this, __elset0);
                }
            }
          }
      }
      }
      }
        } catch (EngineException e) {
          // Engine exceptions pass through unchanged; any other exception left over from the
          // condition or action goes to the condition handler.
          throw e;
        } catch (Exception exception) {
          // there was an exception during the condition evaluation
          handleExceptionRaisedInCondition(exception, getLocation());
        }
    } catch (Error error) {
      // Errors and runtime exceptions are rethrown unchanged; any other throwable is rethrown
      // unchecked through rethrow without wrapping.
      throw error;
    } catch (RuntimeException error) {
      throw error;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }


  /**
   * Fires only when commissionMethod, revenue and quota are all non-null and commissionMethod
   * equals tieredCommissions; runs after the revenue rule.
   */
  public final void rule_Tiered$0020commissions() {
    //**********************************************************************
    //*                            PREAMBLE                                *
    //**********************************************************************
    try {
      try {
      //**********************************************************************
      //*                            CONDITION                               *
      //**********************************************************************
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** * commissionMethod |!=| null                         ****************
      
      CommissionMethod p_commissionMethod_val_t_0_e_0$2 = null;
      // Same read pattern as the revenue rule: any exception leaves the flag at 0 and skips the
      // rule.
      int __if_procedure_commissionMethod1_val_t_0_e_0$2 = 0;
      try {
          // Accessing values of getters
          p_commissionMethod_val_t_0_e_0$2 = engineData.commissionMethod;
          __if_procedure_commissionMethod1_val_t_0_e_0$2 = 1;
      } catch (Exception __unusedException_p_commissionMethod_val_t_0_e_0$2) {
          if (aeh.hasSoftException(__unusedException_p_commissionMethod_val_t_0_e_0$2)) {
          __if_procedure_commissionMethod1_val_t_0_e_0$2 = 0;
            // handling exception with a condition.log only
            exceptionLogger(__unusedException_p_commissionMethod_val_t_0_e_0$2);
          }
      }
      if (__if_procedure_commissionMethod1_val_t_0_e_0$2 != 0 && p_commissionMethod_val_t_0_e_0$2 != null) {
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** and								              			****************
      // ***************************** * revenue |!=| null                                 ****************
      
      Double p_revenue_val_t_0_e_1$2 = null;
      int __if_procedure_revenue1_val_t_0_e_1$2 = 0;
      try {
          // Accessing values of getters
          p_revenue_val_t_0_e_1$2 = engineData.revenue;
          __if_procedure_revenue1_val_t_0_e_1$2 = 1;
      } catch (Exception __unusedException_p_revenue_val_t_0_e_1$2) {
          if (aeh.hasSoftException(__unusedException_p_revenue_val_t_0_e_1$2)) {
          __if_procedure_revenue1_val_t_0_e_1$2 = 0;
            // handling exception with a condition.log only
            exceptionLogger(__unusedException_p_revenue_val_t_0_e_1$2);
          }
      }
      if (__if_procedure_revenue1_val_t_0_e_1$2 != 0 && p_revenue_val_t_0_e_1$2 != null) {
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** and								              			****************
      // ***************************** * quota |!=| null                                    ****************
      
      Double p_quota_val_t_0_e_2$2 = null;
      int __if_procedure_quota1_val_t_0_e_2$2 = 0;
      try {
          // Accessing values of getters
          p_quota_val_t_0_e_2$2 = engineData.quota;
          __if_procedure_quota1_val_t_0_e_2$2 = 1;
      } catch (Exception __unusedException_p_quota_val_t_0_e_2$2) {
          if (aeh.hasSoftException(__unusedException_p_quota_val_t_0_e_2$2)) {
          __if_procedure_quota1_val_t_0_e_2$2 = 0;
            // handling exception with a condition.log only
            exceptionLogger(__unusedException_p_quota_val_t_0_e_2$2);
          }
      }
      if (__if_procedure_quota1_val_t_0_e_2$2 != 0 && p_quota_val_t_0_e_2$2 != null) {
      // ***************************** ACTION SYNTAX						  								****************
      // ***************************** * commissionMethod |==| CommissionMethod.tieredCommissions ****************
      
      // Used to store the result of the condition
      boolean instantiation_result_Tiered0020commissions_O_1_t_0_e_0 = false;
      int location_val0 = 12;
	    try {
	        // Notifying the audit service of a statement execution
	        notifyBeforeStatementExecution(location_val0);
	        // Safe from null because of the guard above; this condition uses its own location
	        // index, separate from the action's.
	        instantiation_result_Tiered0020commissions_O_1_t_0_e_0 = notifyEvaluation(setLocationIndex(location_val0), p_commissionMethod_val_t_0_e_0$2.equals(CommissionMethod.tieredCommissions));
	        // Notifying the audit service of the end of the statement execution
	        notifyAfterStatementExecution(location_val0);
	    } catch (Exception __conditionException) {
	        // A failed evaluation leaves the result false and the action unrun; only soft
	        // exceptions are logged.
	        if (aeh.hasSoftException(__conditionException)) {
	          instantiation_result_Tiered0020commissions_O_1_t_0_e_0 = false;
	          exceptionLogger(__conditionException);
	        }
        }
        if (instantiation_result_Tiered0020commissions_O_1_t_0_e_0) {
          // The scope of the condition is closing and the action is beginning
          //**********************************************************************
          //*                            ACTION                                  *
          //**********************************************************************
          int selectedProductionBranch = 1;
          Object [] args = new Object[3];
          args[0] = p_commissionMethod_val_t_0_e_0$2;
          args[1] = p_revenue_val_t_0_e_1$2;
          args[2] = p_quota_val_t_0_e_2$2;
          RuleInstanceImpl __elset1 = getRuleInstance(SEQEngineDefinition.rulesArray[selectedProductionBranch], args);
          currentRule = __elset1; 
          // A null instance skips the action and is not counted.
          if (__elset1 != null) {
            __elset1.setRuleAction((FastRuleAction) ((Rule) SEQEngineDefinition.rulesArray[selectedProductionBranch]).getRuleActions().get(0));
            AbstractEngineData __engineData = engineData;
            this.ruleExecutionStarted(this, __elset1);
              try {
        		// Notifying the beginning of the rule execution
                ruleCounter++;
                // Pop in finally keeps the execution-object stack balanced; the action re-reads
                // revenue and quota from engineData and overwrites commisionsOnTransactions.
                try {
                    // The try/finally block is used to protect engineData from unbalanced push/pop
                    // Add the rule execution object to engineData
  			        __engineData.pushExecutionObject(__elset1);
        			  
                    // Notifying the audit service of a statement execution
                    notifyBeforeStatementExecution(13); 
                      
             // **************************** ACTION SYNTAX							  							****************
             // **************************** function Tiered_commissions ( *revenue, *quota )           ****************
                      
             // Executes the statement to allocate the returned data in the variable or attribute 'commisionsOnTransactions'
             engineData.commisionsOnTransactions = Tiered_commissions.run(((AbstractEngineData) getEngineData()).getRunContext(), engineData.revenue, engineData.quota);
             // Notifying the audit service of the end of the statement execution
             notifyAfterStatementExecution(13);
		          	  
		          	// Removes modified objects and their generators
                    updateData();
                      
                    // Updates the generators
                    updateGenerators();
        				    
                } finally {
                    // Remove the rule execution object from engineData
                    __engineData.popExecutionObject();
        		}
              }
              //**********************************************************************
              //*                            POSTAMBLE                               *
              //**********************************************************************
              catch (Exception exception) {
                // ruleExecutionEnded still runs after a failed action.
                handleExceptionRaisedInAction(exception, getLocation());
              } finally {
                    // Ending rule execution
                this.ruleExecutionEnded(this, __elset1);
              }
            }
          }
      }
      }
      }
        } catch (EngineException e) {
          throw e;
        } catch (Exception exception) {
          // there was an exception during the condition evaluation
          handleExceptionRaisedInCondition(exception, getLocation());
        }
    } catch (Error error) {
      throw error;
    } catch (RuntimeException error) {
      throw error;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }
  
  /**
   * Rethrows any throwable without declaring it
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable is thrown as is; the method never
    // returns, and the return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
    
}
