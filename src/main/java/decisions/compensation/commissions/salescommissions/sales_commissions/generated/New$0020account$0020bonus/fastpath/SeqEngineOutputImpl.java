/*
 * Holds the results of a sequential engine run: the engine data it was built with, plus the
 * working memory and fired rule count set afterward.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput
{
  private EngineData _engineData;
  public EngineData getData ()
  {
    return _engineData;
  }
  private StandardWorkingMemory objects;
  public Collection<Object> getWorkingMemory ()
  {
    // `setWorkingMemory` must be called before this, because `objects` starts out null.
    return objects.getWorkingMemory();
  }

  private int _firedRuleCount;
  
  public int getExecutedRuleInstanceCount ()
  {
    return _firedRuleCount;
  }

  /**
   * Returns the same constant text however the run ended.
   */
  public String getStopMessage ()
  {
    return "stop";
  }

  public boolean isStopped ()
  {
    // Always reports not stopped, whatever the engine's own `stop` flag holds.
    return false;
  }

  public SeqEngineOutputImpl(EngineData data)
  {
    _engineData = data;
  }

  public void setFiredRuleCount (int count)
  {
    _firedRuleCount = count;
  }

  public void setWorkingMemory (StandardWorkingMemory wm)
  {
    objects = wm;
  }
}
