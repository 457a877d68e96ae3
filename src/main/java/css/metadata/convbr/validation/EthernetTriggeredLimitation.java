/*
 * Computes the limitation code when the infrastructure interface is set to Ethernet. compute only
 * looks further when the interface is Ethernet. An analog station with DFSI enabled, or failing
 * that with a GRV 8000 comparator, goes to calculate together with the field that made the match.
 * calculate asks for confirmation and then either returns the GTR interferencing code or rolls
 * back both that field and the interface field and returns the general code. Any other state,
 * including a non-Ethernet interface, returns the general code rather than an abort response.
 */
package css.metadata.convbr.validation;

import css.metadata.common.crossplatform.field.ComputedResponse;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.convbr.validation.attribute.ComparatorType;
import css.metadata.convbr.validation.attribute.DfsiCapable;
import css.metadata.convbr.validation.attribute.InfrastructureInterface;
import css.metadata.convbr.validation.attribute.LimitedCommandsAndStates;
import css.metadata.convbr.validation.attribute.StationType;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;

/**
 * EthernetTriggeredLimitation This class contains all the limitation triggered
 * by setting the infrastructure interface field to ethernet.
 *
 */
public class EthernetTriggeredLimitation implements ComputationIfc {

    /*
     * (non-Javadoc)
     *
     * @see
     * pnm.config.configwindow.ComputationIfc#compute(java.util.Vector,
     * java.lang.Object)
     */
    public Object[] compute(Vector<String> args, Object arg1) {

        final UnifiedField<InfrastructureInterface> interfaceField = InfrastructureInterface.getField();

        if (interfaceField.getCurrentValue() == InfrastructureInterface.ETHERNET) {
            // Field retrieval
            final UnifiedField<DfsiCapable> dfsiCapableField = DfsiCapable.getField();
            final UnifiedField<StationType> stationTypeField = StationType.getField();
            final UnifiedField<ComparatorType> comparatorTypeField = ComparatorType.getField();

            // DFSI enabled and analog station type
            if (dfsiCapableField.getCurrentValue() == DfsiCapable.ENABLE
                    && stationTypeField.getCurrentValue() == StationType.ANALOG)
                return this.calculate(interfaceField, dfsiCapableField).generateSuitableValue();

            // GRV-8000 and analog
            if (comparatorTypeField.getCurrentValue() == ComparatorType.GRV_8000
                    && stationTypeField.getCurrentValue() == StationType.ANALOG)
                return this.calculate(interfaceField, comparatorTypeField).generateSuitableValue();

        }

        return new ComputedResponse<>(value -> value == null ? "" : value.toString()).setValue(
                LimitedCommandsAndStates.GENERAL.getCode()).generateSuitableValue();

    }

    /**
     * The type parameter E lets the same rollback serve both the DFSI field and the comparator
     * field.
     */
    private <E> ComputedResponse<Integer> calculate(UnifiedField<InfrastructureInterface> interfaceField,
            UnifiedField<E> selectedField) {

        // The popup depends on whether the DFSI or comparator field was changed by the user, not
        // the interface field; when it was not, confirmChanges returns true and no rollback
        // happens.
        if (LimitedStatesAndCommands.confirmChanges(selectedField.isFieldChangedByUser()))
            return new ComputedResponse<>(Object::toString)
                    .setValue(LimitedCommandsAndStates.GTR_INTERFERENCING_TO_GRV.getCode());

        // Revert the selected field to its committed value, or its default
        E commitValue = selectedField.getCommitValue();
        // A null commit value means there is nothing to restore, so the field's default value is
        // used instead; the interface field below follows the same rule.
        selectedField.setCurrentValue(
                commitValue != null ? commitValue : selectedField.getDefaultValue()).broadcast();
        // Revert the infrastructure interface field the same way
        InfrastructureInterface interfaceCommitValue = interfaceField.getCommitValue();
        interfaceField.setCurrentValue(
                interfaceCommitValue != null ? interfaceCommitValue : interfaceField.getDefaultValue())
                .broadcast();

        return new ComputedResponse<>(value -> value == null ? "" : value.toString()).setValue(
                LimitedCommandsAndStates.GENERAL.getCode());
    }

}
